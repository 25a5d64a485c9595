/*
 * Stand-in for the Open Source Physics InteractivePoligon, written for this project from its callers:
 * the line through a list of points.
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class InteractivePoligon extends InteractiveElement {
  public List<double[]> points = new ArrayList<>();

  @Override protected void addPoints(List<double[]> points) { points.addAll(this.points); }

  @Override protected void draw(Graphics2D g, DrawingPanel3D panel) {
    g.setColor(color);
    g.draw(path(panel, points, false));
  }
}
