package org.colos.ejs.library;

import java.util.*;

import org.colos.ejs.library.control.EjsControl;

/** Stand-in for the EJS library's Model: what the stand-in Simulation and LauncherApplet call. */
public abstract class Model {
  static final Map<String, String> htmlPages = new HashMap<>();

  public static void _addHtmlPageInfo(String name, String locale, String title, String path) { htmlPages.put(name, path); }

  public abstract Simulation _getSimulation();

  public abstract EjsControl _getView();

  public abstract LauncherApplet _getApplet();

  public abstract void _resetModel();

  public abstract void _initializeModel();

  public abstract void _step();
}
