/*
 * Stand-in for the Ejs library's ControlTwoStateButton, written for this project from its callers: a
 * button whose state comes from its boolean variable. In the on state it shows imageOn and a click
 * runs actionOn; in the off state, imageOff and actionOff.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;
import javax.swing.JButton;

public class ControlTwoStateButton extends ControlSwingElement<JButton> {
  private boolean on;
  private Icon imageOn;
  private Icon imageOff;
  private char mnemonicOn;
  private char mnemonicOff;

  public ControlTwoStateButton() {
    super(new JButton());
    component.addActionListener(event -> changed(null, null, on ? "actionOn" : "actionOff"));
  }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "variable": on = toBoolean(value); break;
      case "imageOn": imageOn = icon(value); break;
      case "imageOff": imageOff = icon(value); break;
      case "mnemonicOn": mnemonicOn = value.toString().charAt(0); break;
      case "mnemonicOff": mnemonicOff = value.toString().charAt(0); break;
      default: super.set(property, value); return;
    }
    component.setIcon(on ? imageOn : imageOff);
    component.setMnemonic(on ? mnemonicOn : mnemonicOff);
  }
}
