/*
 * Stand-in for the Ejs library's ControlSwingElement, written for this project from its callers: the
 * properties that the Swing elements of a view share, and the adding of children to a container.
 */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

public abstract class ControlSwingElement<T extends Component> extends ControlElement implements ControlElement.Parent {
  protected final T component;

  protected ControlSwingElement(T component) { this.component = component; }

  @Override public Object getObject() { return component; }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "visible": component.setVisible(toBoolean(value)); break;
      case "enabled": component.setEnabled(toBoolean(value)); break;
      case "foreground": component.setForeground(toColor(value)); break;
      case "background": component.setBackground(toColor(value)); break;
      case "size":
        int[] size = toInts(value);
        if (component instanceof Window) component.setSize(size[0], size[1]);
        else component.setPreferredSize(new Dimension(size[0], size[1]));
        break;
      case "tooltip": ((JComponent) component).setToolTipText(value.toString()); break;
      case "text": ((AbstractButton) component).setText(value.toString()); break;
      case "mnemonic": ((AbstractButton) component).setMnemonic(value.toString().charAt(0)); break;
      case "image": ((AbstractButton) component).setIcon(icon(value)); break;
      case "layout":
        String layout = value.toString();
        if (layout.startsWith("grid:")) {
          int[] grid = toInts(layout.substring(5));
          ((Container) component).setLayout(new GridLayout(grid[0], grid[1], grid[2], grid[3]));
        } else ((Container) component).setLayout(new BorderLayout());
        break;
      case "borderType":
        int etch = value.toString().startsWith("LOWERED") ? EtchedBorder.LOWERED : EtchedBorder.RAISED;
        ((JComponent) component).setBorder(BorderFactory.createEtchedBorder(etch));
        break;
      default: // the other properties change nothing in this stand-in
    }
  }

  /** Adds the child at its "position" (center, north, south, east, west). */
  @Override public void add(ControlElement child) {
    String position = child.constant("position") == null ? "center" : child.constant("position");
    ((Container) component).add((Component) child.getObject(), Character.toUpperCase(position.charAt(0)) + position.substring(1));
    component.revalidate();
  }

  /** An image on the class path. */
  protected static Icon icon(Object path) {
    return new ImageIcon(ControlSwingElement.class.getResource(path.toString()));
  }
}
