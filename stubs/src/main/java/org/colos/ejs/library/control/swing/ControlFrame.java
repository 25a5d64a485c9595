/*
 * Stand-in for the Ejs library's ControlFrame, written for this project from its callers: a window.
 * Closing it runs onExit, then ends the program when exit is true or else hides the window.
 */
package org.colos.ejs.library.control.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.RootPaneContainer;
import javax.swing.WindowConstants;

public class ControlFrame extends ControlSwingElement<JFrame> {
  private boolean exit;
  /** Whether an applet holds the content, so that the window stays hidden. */
  private boolean captured;

  public ControlFrame() {
    super(new JFrame());
    component.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    component.addWindowListener(new WindowAdapter() {
      @Override public void windowClosing(WindowEvent event) {
        changed(null, null, "onExit");
        if (exit) System.exit(0);
        component.setVisible(false);
      }
    });
  }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "title": component.setTitle(value.toString()); break;
      case "location": int[] location = toInts(value); component.setLocation(location[0], location[1]); break;
      case "exit": exit = toBoolean(value); break;
      case "visible": component.setVisible(toBoolean(value) && !captured); break;
      default: super.set(property, value);
    }
  }

  /** Moves the window's content into the target and hides the window for good. */
  public void capture(RootPaneContainer target) {
    captured = true;
    target.setContentPane(component.getContentPane());
    component.setVisible(false);
  }
}
