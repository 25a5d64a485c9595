/*
 * Stand-in for the Ejs library's ControlTrace, written for this project from its callers: while active,
 * each update adds the point (x, y, z); a reset of the view clears it.
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveTrace;

public class ControlTrace extends ControlDrawable<InteractiveTrace> {
  private boolean active = true;

  public ControlTrace() { super(new InteractiveTrace()); }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "active": active = toBoolean(value); break;
      case "norepeat": drawable.norepeat = toBoolean(value); break;
      case "connected": drawable.connected = toBoolean(value); break;
      default: super.set(property, value);
    }
  }

  @Override protected void updated() {
    if (active) drawable.addPoint(drawable.x, drawable.y, drawable.z);
  }

  @Override protected void reset() { drawable.clear(); }
}
