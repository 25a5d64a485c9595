/*
 * Stand-in for the Ejs library's EjsControl, written for this project from its callers: the table of
 * the view's variables, its elements, the targets whose methods the action texts call, and the menu
 * of the simulation's description pages.
 */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class EjsControl {
  /** An action text: an optional target, a method and at most one string argument. */
  private static final Pattern CALL = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"([^\"]*)\")?\\)");

  /** What getValue returns: a variable's value as it stands in the table. */
  public static class Value {
    private final Object object;

    Value(Object object) { this.object = object; }

    public Object getObject() { return object; }
  }

  private final Simulation simulation;
  private final Map<String, Object> variables = new HashMap<>();
  private final Map<String, String> listeners = new HashMap<>();
  private final Map<String, Object> targets = new LinkedHashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private boolean updateSimulation = true;

  public EjsControl(Simulation simulation, String replaceName, Frame replaceOwnerFrame) {
    this.simulation = simulation;
  }

  /** Puts the model's values into the table. */
  public abstract void propagateValues();

  /** Takes a variable's value from the table into the model. */
  public abstract void read(String variable);

  /** Keeps the model from overwriting a variable that is being typed. */
  public abstract void blockVariable(String variable);

  /** Starts the view afresh: no variables and no elements. */
  public void initialize() {
    variables.clear();
    elements.clear();
  }

  /** Resources are also looked for under the user's codebase. */
  public void setUserCodebase(URL codebase) { ResourceLoader.addSearchPath(codebase.toString()); }

  /** While false, changes made on the screen reach only the table. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void addListener(String variable, String action) { listeners.put(variable, action); }

  public ControlElement addElement(ControlElement element, String name) {
    element.setControl(this);
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public void setValue(String variable, Object value) { variables.put(variable, value); }

  public Value getValue(String variable) { return new Value(variables.get(variable)); }

  public double getDouble(String variable) { return ((Number) variables.get(variable)).doubleValue(); }

  public int getInt(String variable) { return ((Number) variables.get(variable)).intValue(); }

  public boolean getBoolean(String variable) { return (Boolean) variables.get(variable); }

  public String getString(String variable) { return (String) variables.get(variable); }

  boolean hasVariable(String name) { return variables.containsKey(name); }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.refresh();
  }

  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
  }

  /** The listener of a variable: its value in the table goes into the model. */
  public void apply(String variable) { read(variable); }

  void variableChanged(String variable, Object value) {
    variables.put(variable, value);
    runAction(listeners.get(variable));
  }

  void runAction(String action) {
    if (action != null && updateSimulation) invoke(action);
  }

  /** A variable's value, or the result of a method call. */
  Object evaluate(String expression) {
    return variables.containsKey(expression) ? variables.get(expression) : invoke(expression);
  }

  /** Calls the method that an action text names, on its target, or else on this control or a target that has it. */
  private Object invoke(String action) {
    Matcher call = CALL.matcher(action.trim());
    if (!call.matches()) throw new IllegalArgumentException("Not an action: " + action);
    Object[] arguments = call.group(3) == null ? new Object[0] : new Object[] { call.group(3) };
    List<Object> candidates = new ArrayList<>();
    if (call.group(1) != null) candidates.add(targets.get(call.group(1)));
    else {
      candidates.add(this);
      candidates.addAll(targets.values());
    }
    for (Object target : candidates)
      for (Method method : target.getClass().getMethods())
        if (method.getName().equals(call.group(2)) && method.getParameterCount() == arguments.length) {
          try {
            return method.invoke(target, arguments);
          } catch (InvocationTargetException e) {
            throw new IllegalStateException(action, e.getCause());
          } catch (IllegalAccessException e) {
            throw new IllegalStateException(action, e);
          }
        }
    throw new IllegalArgumentException("No method for " + action);
  }

  /** A right click on any element lists the simulation's description pages; a choice opens one. */
  public void addElementsMenuEntries() {
    JPopupMenu menu = new JPopupMenu() {
      @Override public void show(Component invoker, int x, int y) {
        removeAll();
        simulation.getDescriptionPages().forEach((page, size) -> {
          JMenuItem item = new JMenuItem(page);
          item.addActionListener(event -> openPage(page, size));
          add(item);
        });
        super.show(invoker, x, y);
      }
    };
    for (ControlElement element : elements.values())
      if (element.getObject() instanceof JComponent) ((JComponent) element.getObject()).setComponentPopupMenu(menu);
  }

  private void openPage(String page, Dimension size) {
    String[] info = Model._getHtmlPageInfo(page, simulation.getLocaleItem().getKeyword());
    URL url = ResourceLoader.getResource(info[1]);
    // Read here, not in the background, so that the page is never laid out while it loads
    try (InputStream in = url.openStream()) {
      JEditorPane text = new JEditorPane();
      text.setContentType("text/html");
      text.read(in, url);
      text.setEditable(false);
      JFrame window = new JFrame(info[0]);
      window.add(new JScrollPane(text));
      window.setSize(size);
      window.setVisible(true);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
