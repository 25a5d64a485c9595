/*
 * Stand-in for the Ejs library's LocaleItem, written for this project from its callers: a locale,
 * named by its keyword ("_default_", "es", "en_US", ...).
 */
package org.colos.ejs.library.utils;

public class LocaleItem {
  private final String keyword;

  private LocaleItem(String keyword) { this.keyword = keyword; }

  public static LocaleItem getLocaleItem(String keyword) { return new LocaleItem(keyword); }

  public String getKeyword() { return keyword; }
}
