package org.opensourcephysics.display;

/** Stand-in for the OSP library's runtime flags: the tools that the stand-in never loads. */
public class OSPRuntime {
  public static boolean loadTranslatorTool, loadDataTool, loadFourierTool, loadExportTool;
}
