/*
 * Stand-in for the Ejs library's ControlParticleSet, written for this project from its callers:
 * elementnumber particles whose positions and visibility come from array variables.
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.ElementSet;

public class ControlParticleSet extends ControlDrawable<ElementSet> {
  public ControlParticleSet() { super(new ElementSet()); }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "elementnumber": drawable.number = (int) toDouble(value); break;
      case "x": drawable.pointX = (double[]) value; break;
      case "y": drawable.pointY = (double[]) value; break;
      case "z": drawable.pointZ = (double[]) value; break;
      case "visible": drawable.pointVisible = (boolean[]) value; break;
      default: super.set(property, value);
    }
  }
}
