/*
 * Stand-in for the Open Source Physics InteractivePlane, written for this project from its callers: the
 * rectangle from (x, y, z) that spans sizex along direction1 and sizey along direction2, filled with
 * the secondary colour.
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.List;

public class InteractivePlane extends InteractiveElement {
  public double[] direction1 = { 1, 0, 0 };
  public double[] direction2 = { 0, 1, 0 };

  @Override protected void addPoints(List<double[]> points) {
    double[][] steps = { { 0, 0 }, { sizex, 0 }, { sizex, sizey }, { 0, sizey } };
    for (double[] step : steps)
      points.add(new double[] { x + step[0] * direction1[0] + step[1] * direction2[0],
          y + step[0] * direction1[1] + step[1] * direction2[1], z + step[0] * direction1[2] + step[1] * direction2[2] });
  }

  @Override protected void draw(Graphics2D g, DrawingPanel3D panel) {
    List<double[]> corners = new ArrayList<>();
    addPoints(corners);
    Path2D path = path(panel, corners, true);
    g.setColor(secondaryColor);
    g.fill(path);
    g.setColor(color);
    g.draw(path);
  }
}
