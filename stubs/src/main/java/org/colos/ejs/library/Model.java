/*
 * Stand-in for the Ejs library's Model, written for this project from its callers: the abstract model
 * that a Simulation steps, and the table of the description pages.
 */
package org.colos.ejs.library;

import java.util.HashMap;
import java.util.Map;

public abstract class Model {
  /** Title and path of each description page, by page name and locale keyword. */
  private static final Map<String, String[]> htmlPages = new HashMap<>();

  public static void _addHtmlPageInfo(String page, String locale, String title, String path) {
    htmlPages.put(page + "|" + locale, new String[] { title, path });
  }

  /** Title and path of a page in a locale, else in the default one. */
  public static String[] _getHtmlPageInfo(String page, String locale) {
    return htmlPages.getOrDefault(page + "|" + locale, htmlPages.get(page + "|_default_"));
  }

  public abstract Simulation _getSimulation();

  public abstract View _getView();

  public abstract LauncherApplet _getApplet();

  public abstract void _resetModel();

  public abstract void _initialize();

  public abstract void _step();
}
