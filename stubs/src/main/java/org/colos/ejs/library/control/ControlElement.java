/*
 * Stand-in for the Ejs library's ControlElement, written for this project from its callers: one
 * element of a view. A property is bound to a variable when its value names one, to a variable or a
 * method call when it is written %...%, and is a constant otherwise; a constant's TeX Greek letters
 * show as the letters.
 */
package org.colos.ejs.library.control;

import java.awt.Color;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ControlElement {
  /** An element that holds others, named by their "parent" property. */
  public interface Parent {
    void add(ControlElement child);
  }

  protected EjsControl control;
  private final Map<String, String> bindings = new LinkedHashMap<>();
  private final Map<String, String> constants = new HashMap<>();

  /** The Swing component or the drawable that the element shows. */
  public abstract Object getObject();

  /** Applies a property: a constant comes as its text, a bound one as the value of its variable or method. */
  protected abstract void set(String property, Object value);

  public ControlElement setProperty(String property, String value) {
    boolean marked = value.length() > 1 && value.startsWith("%") && value.endsWith("%");
    String expression = marked ? value.substring(1, value.length() - 1) : value;
    if (marked || control.hasVariable(expression)) {
      bindings.put(property, expression);
      return this;
    }
    bindings.remove(property);
    constants.put(property, value);
    if ("parent".equals(property)) ((Parent) control.getElement(value)).add(this);
    else set(property, greek(value));
    return this;
  }

  /** The TeX markup that the view's constants use, $\gamma$, $\phi$ and $\Omega$, as the Greek letters. */
  private static String greek(String text) {
    return text.replace("$\\gamma$", "\u03B3").replace("$\\phi$", "\u03C6").replace("$\\Omega$", "\u03A9");
  }

  /** The constant value of a property, or null. */
  public String constant(String property) { return constants.get(property); }

  void setControl(EjsControl control) { this.control = control; }

  /** Applies every bound property with the current values, then lets the element finish. */
  void refresh() {
    bindings.forEach((property, expression) -> set(property, control.evaluate(expression)));
    updated();
  }

  /** Called after each update has applied the bound properties. */
  protected void updated() {}

  /** Called when the view is reset. */
  protected void reset() {}

  /**
   * A change made on the screen: the value goes into the variable that the property is bound to, the
   * variable's listener runs, then the actions named and the second action.
   */
  protected void changed(String property, Object value, String... actions) {
    String variable = variable(property);
    if (variable != null) control.variableChanged(variable, value);
    for (String action : actions) control.runAction(constants.get(action));
    control.runAction(constants.get("_ejs_SecondAction_"));
  }

  /** The variable that a property is bound to, or null. */
  protected String variable(String property) {
    String expression = bindings.get(property);
    return expression != null && control.hasVariable(expression) ? expression : null;
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
  }

  /** "640,480" as {640, 480}. */
  protected static int[] toInts(Object value) {
    return Arrays.stream(value.toString().split(",")).mapToInt(part -> Integer.parseInt(part.trim())).toArray();
  }

  /** A colour by its name in java.awt.Color, or as "r,g,b" or "r,g,b,a". */
  protected static Color toColor(Object value) {
    String text = value.toString().trim();
    if (text.contains(",")) {
      int[] rgba = toInts(text);
      return new Color(rgba[0], rgba[1], rgba[2], rgba.length > 3 ? rgba[3] : 255);
    }
    try {
      return (Color) Color.class.getField(text).get(null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("No colour " + text, e);
    }
  }
}
