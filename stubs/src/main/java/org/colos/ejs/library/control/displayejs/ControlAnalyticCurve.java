/*
 * Stand-in for the Ejs library's ControlAnalyticCurve, written for this project from its callers: the
 * curve (functionx, functiony, functionz) of the variable from min to max in the number of points
 * given, evaluated with exp4j. With javaSyntax the "Math." prefixes are dropped.
 */
package org.colos.ejs.library.control.displayejs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

import org.opensourcephysics.displayejs.InteractivePoligon;

public class ControlAnalyticCurve extends ControlDrawable<InteractivePoligon> {
  private int points = 2;
  private double min;
  private double max = 1;
  private String variable = "t";
  private final String[] functions = { "0", "0", "0" };
  private boolean javaSyntax;
  /** The settings that the curve was last computed for. */
  private String computed;

  public ControlAnalyticCurve() { super(new InteractivePoligon()); }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "points": points = (int) toDouble(value); break;
      case "min": min = toDouble(value); break;
      case "max": max = toDouble(value); break;
      case "variable": variable = value.toString(); break;
      case "functionx": functions[0] = value.toString(); break;
      case "functiony": functions[1] = value.toString(); break;
      case "functionz": functions[2] = value.toString(); break;
      case "javaSyntax": javaSyntax = toBoolean(value); break;
      default: super.set(property, value);
    }
  }

  @Override protected void updated() {
    String settings = points + " " + min + " " + max + " " + variable + " " + Arrays.toString(functions) + " " + javaSyntax;
    if (settings.equals(computed)) return;
    computed = settings;
    Expression[] expressions = new Expression[3];
    for (int k = 0; k < 3; k++)
      expressions[k] = new ExpressionBuilder(javaSyntax ? functions[k].replace("Math.", "") : functions[k]).variables(variable).build();
    List<double[]> curve = new ArrayList<>();
    for (int i = 0; i < points; i++) {
      double value = min + (max - min) * i / (points - 1);
      double[] point = new double[3];
      for (int k = 0; k < 3; k++) point[k] = expressions[k].setVariable(variable, value).evaluate();
      curve.add(point);
    }
    drawable.points = curve;
  }
}
