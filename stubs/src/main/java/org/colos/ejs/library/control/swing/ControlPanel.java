/*
 * Stand-in for the Ejs library's ControlPanel, written for this project from its callers: a JPanel.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

public class ControlPanel extends ControlSwingElement<JPanel> {
  public ControlPanel() { super(new JPanel()); }
}
