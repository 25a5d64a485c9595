/*
 * Stand-in for the Ejs library's ControlDrawingPanel3D, written for this project from its callers: the
 * panel that paints its children. A mouse drag turns the projection and writes alpha and beta back to
 * their variables.
 */
package org.colos.ejs.library.control.displayejs;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.swing.ControlSwingElement;
import org.opensourcephysics.displayejs.DrawingPanel3D;
import org.opensourcephysics.displayejs.InteractiveElement;

public class ControlDrawingPanel3D extends ControlSwingElement<DrawingPanel3D> {
  /** Radians that a pixel of drag turns. */
  private static final double TURN = 0.01;
  private Point last;

  public ControlDrawingPanel3D() {
    super(new DrawingPanel3D());
    MouseAdapter mouse = new MouseAdapter() {
      @Override public void mousePressed(MouseEvent event) { last = event.getPoint(); }

      @Override public void mouseDragged(MouseEvent event) {
        double alpha = component.alpha - (event.getX() - last.x) * TURN;
        double beta = component.beta + (event.getY() - last.y) * TURN;
        last = event.getPoint();
        // Each change may update the view from the model, so both angles are kept first
        changed("alpha", component.alpha = alpha);
        changed("beta", component.beta = beta);
        component.repaint();
      }
    };
    component.addMouseListener(mouse);
    component.addMouseMotionListener(mouse);
  }

  @Override public void add(ControlElement child) { component.addElement((InteractiveElement) child.getObject()); }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "alpha": component.alpha = toDouble(value); break;
      case "beta": component.beta = toDouble(value); break;
      case "zoom": component.zoom = toDouble(value); break;
      case "panx": component.panx = (int) toDouble(value); break;
      case "pany": component.pany = (int) toDouble(value); break;
      default: super.set(property, value);
    }
  }

  @Override protected void updated() { component.repaint(); }
}
