/*
 * Stand-in for the Open Source Physics interactive elements, written for this project from its
 * callers: what every drawable of a DrawingPanel3D has.
 */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.util.List;

public abstract class InteractiveElement {
  public double x;
  public double y;
  public double z;
  public double sizex;
  public double sizey;
  public double sizez;
  public boolean visible = true;
  public Color color = Color.black;
  public Color secondaryColor = Color.lightGray;

  /** Adds the points of space that the element covers, for the panel's scale. */
  protected abstract void addPoints(List<double[]> points);

  protected abstract void draw(Graphics2D g, DrawingPanel3D panel);

  /** The line through the points, closed or not. */
  protected static Path2D path(DrawingPanel3D panel, List<double[]> points, boolean closed) {
    Path2D path = new Path2D.Double();
    for (double[] point : points) {
      Point2D.Double p = panel.project(point);
      if (path.getCurrentPoint() == null) path.moveTo(p.x, p.y);
      else path.lineTo(p.x, p.y);
    }
    if (closed) path.closePath();
    return path;
  }
}
