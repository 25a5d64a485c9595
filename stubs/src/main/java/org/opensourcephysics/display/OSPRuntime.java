/*
 * Stand-in for the Open Source Physics OSPRuntime: the flags that say which tools may be loaded.
 * None of those tools is part of this stand-in.
 */
package org.opensourcephysics.display;

public class OSPRuntime {
  public static boolean loadTranslatorTool = true;
  public static boolean loadVideoTool = true;
  public static boolean loadDataTool = true;
  public static boolean loadFourierTool = true;
  public static boolean loadExportTool = true;
}
