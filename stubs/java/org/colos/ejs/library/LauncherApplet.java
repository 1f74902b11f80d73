package org.colos.ejs.library;

import java.awt.Frame;
import javax.swing.*;

import org.colos.ejs.library.control.EjsControl;

/** Stand-in for the EJS library's LauncherApplet: an applet that shows a window of the model's view. */
public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public EjsControl _view;

  public Frame getParentFrame() { return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this); }

  public void captureWindow(Model model, String name) {
    setContentPane(((JFrame) model._getView().getElement(name).getComponent()).getContentPane());
  }
}
