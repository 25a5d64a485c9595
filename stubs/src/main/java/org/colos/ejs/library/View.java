/*
 * Stand-in for the Ejs library's View, written for this project from its callers: what a Simulation
 * and the controls ask of a view.
 */
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  ControlElement getElement(String name);

  void update();

  void reset();

  void read();

  void read(String variable);

  void blockVariable(String variable);
}
