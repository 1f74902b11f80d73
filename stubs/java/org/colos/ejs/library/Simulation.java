/*
 * A Swing timer, firing every 50 ms unless setFPS changes it, makes stepsPerDisplay minus one bare
 * model steps and then calls step(), which steps once more and updates the view. setModel and
 * setView must come before play, reset, initialize or setLocaleItem, since each of them reaches
 * the model or the view.
 */
package org.colos.ejs.library;

import java.io.*;
import java.net.URL;
import javax.swing.*;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

/** Stand-in for the EJS library's Simulation: a Swing timer steps the model and updates the view. */
public abstract class Simulation {
  public VideoUtilClass videoUtil;
  public MoodleConnection eMersion;
  private Model model;
  private EjsControl view;
  private int stepsPerDisplay;
  private boolean autoplay;
  private LocaleItem localeItem;
  private final JPopupMenu pages = new JPopupMenu();
  private final Timer timer = new Timer(50, e -> {
    for (int i = 1; i < stepsPerDisplay; i++) model._step();
    step();
  });

  public abstract String getMainWindow();

  public void setUnderEjs(boolean underEjs) { }

  public void setCodebase(URL codebase) { }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(EjsControl view) { this.view = view; }

  public EjsControl getView() { return view; }

  public void setFPS(int fps) { timer.setDelay(1000 / fps); }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public boolean isPlaying() { return timer.isRunning(); }

  public void play() { timer.start(); }

  public void pause() { timer.stop(); }

  public void step() {
    model._step();
    view.update();
  }

  public void initialize() {
    model._initializeModel();
    view.update();
  }

  public void reset() {
    pause();
    model._resetModel();
    initialize();
    if (autoplay) play();
  }

  public void onExit() { pause(); }

  public LocaleItem getLocaleItem() { return localeItem; }

  public void setLocaleItem(LocaleItem item, boolean flag) {
    localeItem = item;
    setViewLocale();
  }

  protected void setViewLocale() { view.update(); }

  public LauncherApplet initEmersion() { return model._getApplet(); }

  /** The page in a window of that size, opened from the main window's popup menu. */
  public void addDescriptionPage(String name, int width, int height) {
    JFrame window = new JFrame(name);
    try {
      window.add(new JScrollPane(new JEditorPane(ResourceLoader.getResource(Model.htmlPages.get(name)))));
    } catch (IOException e) { throw new UncheckedIOException(e); }
    window.setSize(width, height);
    JMenuItem item = new JMenuItem(name);
    item.addActionListener(e -> window.setVisible(true));
    pages.add(item);
    ((JComponent) ((JFrame) view.getElement(getMainWindow()).getComponent()).getContentPane()).setComponentPopupMenu(pages);
  }
}
