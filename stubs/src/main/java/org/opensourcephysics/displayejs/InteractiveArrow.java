/*
 * Stand-in for the Open Source Physics InteractiveArrow, written for this project from its callers: an
 * arrow from (x, y, z) to (x + sizex, y + sizey, z + sizez).
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.List;

public class InteractiveArrow extends InteractiveElement {
  @Override protected void addPoints(List<double[]> points) {
    points.add(new double[] { x, y, z });
    points.add(new double[] { x + sizex, y + sizey, z + sizez });
  }

  @Override protected void draw(Graphics2D g, DrawingPanel3D panel) {
    Point2D.Double tail = panel.project(new double[] { x, y, z });
    Point2D.Double head = panel.project(new double[] { x + sizex, y + sizey, z + sizez });
    g.setColor(color);
    g.draw(new Line2D.Double(tail, head));
    double angle = Math.atan2(head.y - tail.y, head.x - tail.x);
    for (double side : new double[] { -0.4, 0.4 })
      g.draw(new Line2D.Double(head.x, head.y, head.x - 8 * Math.cos(angle + side), head.y - 8 * Math.sin(angle + side)));
  }
}
