/*
 * Stand-in for the Ejs library's ControlButton, written for this project from its callers: a button
 * that runs its action.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

public class ControlButton extends ControlSwingElement<JButton> {
  public ControlButton() {
    super(new JButton());
    component.addActionListener(event -> changed(null, null, "action"));
  }
}
