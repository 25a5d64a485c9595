/*
 * Stand-in for the Ejs library's LauncherApplet, written for this project from its callers: the
 * applet that holds a model and shows the model's main window inside itself.
 */
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;

import org.colos.ejs.library.control.swing.ControlFrame;

@SuppressWarnings("removal")
public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The frame that holds the applet, or null. */
  public Frame getParentFrame() {
    Container parent = getParent();
    while (parent != null && !(parent instanceof Frame)) parent = parent.getParent();
    return (Frame) parent;
  }

  /** Moves the content of the model's window with that name into the applet and hides the window. */
  public void captureWindow(Model model, String name) {
    ((ControlFrame) model._getView().getElement(name)).capture(this);
  }
}
