/*
 * Stand-in for the Ejs library's 3D element wrappers, written for this project from their callers:
 * the properties that every drawable of a ControlDrawingPanel3D shares.
 */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;

public abstract class ControlDrawable<T extends InteractiveElement> extends ControlElement {
  protected final T drawable;

  protected ControlDrawable(T drawable) { this.drawable = drawable; }

  @Override public Object getObject() { return drawable; }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "x": drawable.x = toDouble(value); break;
      case "y": drawable.y = toDouble(value); break;
      case "z": drawable.z = toDouble(value); break;
      case "sizex": drawable.sizex = toDouble(value); break;
      case "sizey": drawable.sizey = toDouble(value); break;
      case "sizez": drawable.sizez = toDouble(value); break;
      case "visible": drawable.visible = toBoolean(value); break;
      case "color": drawable.color = toColor(value); break;
      case "secondaryColor": drawable.secondaryColor = toColor(value); break;
      default: // enabled and the other properties of a draggable element change nothing in this painter
    }
  }
}
