/*
 * Stand-in for the Ejs library's ControlText, written for this project from its callers: its font is
 * written "name,STYLE,size", as "Dialog,PLAIN,14".
 */
package org.colos.ejs.library.control.displayejs;

import java.awt.Font;
import java.util.Objects;

import org.opensourcephysics.displayejs.InteractiveText;

public class ControlText extends ControlDrawable<InteractiveText> {
  public ControlText() { super(new InteractiveText()); }

  @Override protected void set(String property, Object value) {
    if ("text".equals(property)) drawable.text = Objects.toString(value, "");
    else if ("font".equals(property)) {
      String[] parts = value.toString().split(",");
      int style = "BOLD".equals(parts[1].trim()) ? Font.BOLD : "ITALIC".equals(parts[1].trim()) ? Font.ITALIC : Font.PLAIN;
      drawable.font = new Font(parts[0].trim(), style, Integer.parseInt(parts[2].trim()));
    } else super.set(property, value);
  }
}
