/*
 * Stand-in for the Ejs library's ControlCheckBox, written for this project from its callers: a check
 * box that sets its boolean variable and runs action, then actionon or actionoff.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

public class ControlCheckBox extends ControlSwingElement<JCheckBox> {
  public ControlCheckBox() {
    super(new JCheckBox());
    component.addActionListener(event -> {
      boolean selected = component.isSelected();
      changed("variable", selected, "action", selected ? "actionon" : "actionoff");
    });
  }

  @Override protected void set(String property, Object value) {
    if ("variable".equals(property)) component.setSelected(toBoolean(value));
    else super.set(property, value);
  }
}
