/*
 * Stand-in for the Ejs library's ControlArrow, written for this project from its callers.
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;

public class ControlArrow extends ControlDrawable<InteractiveArrow> {
  public ControlArrow() { super(new InteractiveArrow()); }
}
