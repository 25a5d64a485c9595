/*
 * Stand-in for the Ejs library's ControlPlane, written for this project from its callers: its two
 * directions come from array variables.
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractivePlane;

public class ControlPlane extends ControlDrawable<InteractivePlane> {
  public ControlPlane() { super(new InteractivePlane()); }

  @Override protected void set(String property, Object value) {
    if ("direction1".equals(property)) drawable.direction1 = (double[]) value;
    else if ("direction2".equals(property)) drawable.direction2 = (double[]) value;
    else super.set(property, value);
  }
}
