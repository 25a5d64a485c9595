/*
 * Stand-in for the Open Source Physics ElementSet of particles, written for this project from its
 * callers: number particles, particle i at (pointX[i], pointY[i], pointZ[i]) and shown when
 * pointVisible[i], each a disc of size sizex filled with the secondary colour.
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.util.List;

public class ElementSet extends InteractiveElement {
  public int number;
  public double[] pointX = new double[0];
  public double[] pointY = new double[0];
  public double[] pointZ = new double[0];
  public boolean[] pointVisible = new boolean[0];

  @Override protected void addPoints(List<double[]> points) {
    for (int i = 0; i < number; i++)
      if (pointVisible[i]) points.add(new double[] { pointX[i], pointY[i], pointZ[i] });
  }

  @Override protected void draw(Graphics2D g, DrawingPanel3D panel) {
    double size = Math.max(4, sizex * panel.getScale());
    for (int i = 0; i < number; i++) {
      if (!pointVisible[i]) continue;
      Point2D.Double point = panel.project(new double[] { pointX[i], pointY[i], pointZ[i] });
      Ellipse2D disc = new Ellipse2D.Double(point.x - size / 2, point.y - size / 2, size, size);
      g.setColor(secondaryColor);
      g.fill(disc);
      g.setColor(color);
      g.draw(disc);
    }
  }
}
