/*
 * Stand-in for the Open Source Physics DrawingPanel3D, written for this project from its callers: a
 * plain painter, not a 3D renderer. It draws its elements in an orthographic projection turned by
 * alpha about the z axis and tilted by beta, scaled so that the visible elements fill the panel.
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class DrawingPanel3D extends JPanel {
  public double alpha;
  public double beta;
  public double zoom = 1;
  /** Shift of the picture, in pixels. */
  public int panx;
  public int pany;
  private final List<InteractiveElement> elements = new ArrayList<>();
  private final double[] center = new double[3];
  private double scale = 1;

  public void addElement(InteractiveElement element) { elements.add(element); }

  @Override protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    List<double[]> points = new ArrayList<>();
    for (InteractiveElement element : elements) if (element.visible) element.addPoints(points);
    if (points.isEmpty()) return;
    double radius = 0;
    for (int k = 0; k < 3; k++) {
      double min = Double.POSITIVE_INFINITY, max = Double.NEGATIVE_INFINITY;
      for (double[] point : points) {
        min = Math.min(min, point[k]);
        max = Math.max(max, point[k]);
      }
      center[k] = (min + max) / 2;
      radius += (max - min) * (max - min) / 4;
    }
    // The sphere around the elements fits the panel whatever the angles
    scale = zoom * Math.min(getWidth(), getHeight()) / 2 / Math.max(Math.sqrt(radius), 1e-9);
    Graphics2D g = (Graphics2D) graphics;
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (InteractiveElement element : elements) if (element.visible) element.draw(g, this);
  }

  /** Where a point of space falls on the panel. */
  public Point2D.Double project(double[] point) {
    double x = point[0] - center[0], y = point[1] - center[1], z = point[2] - center[2];
    double across = -x * Math.sin(alpha) + y * Math.cos(alpha);
    double up = z * Math.cos(beta) - (x * Math.cos(alpha) + y * Math.sin(alpha)) * Math.sin(beta);
    return new Point2D.Double(getWidth() / 2.0 + panx + scale * across, getHeight() / 2.0 + pany - scale * up);
  }

  /** Pixels per unit of space. */
  public double getScale() { return scale; }
}
