/*
 * Stand-in for the Open Source Physics InteractiveText, written for this project from its callers: a
 * text centred on the point (x, y, z).
 */
package org.opensourcephysics.displayejs;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.List;

public class InteractiveText extends InteractiveElement {
  public String text = "";
  public Font font = new Font("Dialog", Font.PLAIN, 12);

  @Override protected void addPoints(List<double[]> points) { points.add(new double[] { x, y, z }); }

  @Override protected void draw(Graphics2D g, DrawingPanel3D panel) {
    Point2D.Double point = panel.project(new double[] { x, y, z });
    g.setColor(color);
    g.setFont(font);
    g.drawString(text, (float) (point.x - g.getFontMetrics().stringWidth(text) / 2.0), (float) point.y);
  }
}
