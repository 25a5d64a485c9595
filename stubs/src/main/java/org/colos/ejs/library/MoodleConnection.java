/*
 * Stand-in for the Ejs library's MoodleConnection. The Moodle server that it would report to can't be
 * had here: the connection is made and sends nothing.
 */
package org.colos.ejs.library;

public class MoodleConnection {
  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
  }
}
