/*
 * Stand-in for the Open Source Physics InteractiveTrace, written for this project from its callers: the
 * points that a moving point leaves, joined when connected; with norepeat a point equal to the last
 * one is not added.
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class InteractiveTrace extends InteractiveElement {
  public boolean connected = true;
  public boolean norepeat;
  /** Added to while the panel paints, so a copy is read. */
  private final List<double[]> points = new CopyOnWriteArrayList<>();

  public void addPoint(double x, double y, double z) {
    double[] point = { x, y, z };
    if (norepeat && !points.isEmpty() && Arrays.equals(points.get(points.size() - 1), point)) return;
    points.add(point);
  }

  public void clear() { points.clear(); }

  public int getNumberOfPoints() { return points.size(); }

  @Override protected void addPoints(List<double[]> points) { points.addAll(this.points); }

  @Override protected void draw(Graphics2D g, DrawingPanel3D panel) {
    g.setColor(color);
    if (connected) g.draw(path(panel, points, false));
    else for (double[] point : points) {
      Point2D.Double p = panel.project(point);
      g.fill(new Rectangle2D.Double(p.x, p.y, 1, 1));
    }
  }
}
