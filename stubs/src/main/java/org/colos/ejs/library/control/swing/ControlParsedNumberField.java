/*
 * Stand-in for the Ejs library's ControlParsedNumberField, written for this project from its callers:
 * a text field that shows its variable through a java.text.DecimalFormat pattern, a negative value with
 * the minus sign after the pattern's prefix ("x = -0.5"). Enter parses the text with the format, else
 * as a plain number; text that is neither shows the value again.
 */
package org.colos.ejs.library.control.swing;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.util.Objects;

import javax.swing.JTextField;

public class ControlParsedNumberField extends ControlSwingElement<JTextField> {
  private DecimalFormat format = new DecimalFormat("0.###");
  private Object value = 0.0;

  public ControlParsedNumberField() {
    super(new JTextField());
    component.addActionListener(event -> enter());
    component.addKeyListener(new KeyAdapter() {
      @Override public void keyTyped(KeyEvent event) {
        if (variable("variable") != null) control.blockVariable(variable("variable"));
      }
    });
  }

  private void enter() {
    String text = component.getText().trim();
    ParsePosition position = new ParsePosition(0);
    Number number = format.parse(text, position);
    if (number == null || position.getIndex() < text.length()) {
      try {
        number = Double.valueOf(text);
      } catch (NumberFormatException e) {
        show();
        return;
      }
    }
    value = number.doubleValue();
    show();
    changed("variable", value, "action");
  }

  private void show() { component.setText(format.format(value)); }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "variable":
        // A value that has not changed leaves alone what is being typed.
        if (!Objects.equals(value, this.value)) {
          this.value = value;
          show();
        }
        break;
      case "format":
        format = new DecimalFormat(value.toString());
        format.setNegativePrefix(format.getPositivePrefix() + "-");
        show();
        break;
      case "editable": component.setEditable(toBoolean(value)); break;
      default: super.set(property, value);
    }
  }
}
