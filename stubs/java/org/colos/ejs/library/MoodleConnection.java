package org.colos.ejs.library;

/** Stand-in for the EJS library's connection to a Moodle server: no server is reached. */
public class MoodleConnection {
  public MoodleConnection(LauncherApplet applet, Simulation simulation) { }
}
