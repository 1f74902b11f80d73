/*
 * Drives the applet end to end under JUnit. start builds the applet with its code base at the
 * class path root and its parameters taken from a map, optionally inside a Frame, then takes the
 * model and simulation the applet created. startPaused also resets to the defaults and stops the
 * timer, so tests advance t only by explicit steps. Elements are found by their view names and
 * buttons are pressed with doClick, and stop halts the timer after each test.
 */
package users.sgeducation.lookang.dopplerxywee01_pkg;

import static org.junit.Assert.*;

import java.awt.*;
import java.net.URL;
import java.util.*;
import javax.swing.*;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.*;

public class dopplerxywee01Test {
  dopplerxywee01Applet applet;
  dopplerxywee01 model;
  dopplerxywee01Simulation simulation;

  void start(boolean inFrame, Map<String, String> parameters) {
    applet = new dopplerxywee01Applet() {
      public URL getCodeBase() { return getClass().getResource("/"); }
      public String getParameter(String name) { return parameters.get(name); }
    };
    // Adding the applet to a Frame gives it a parent frame; the first test runs both with and
    // without one.
    if (inFrame) new Frame().add(applet);
    applet.init();
    model = (dopplerxywee01) applet._model;
    simulation = (dopplerxywee01Simulation) applet._simulation;
  }

  void startPaused() {
    start(true, Map.of());
    applet._reset();
    simulation.pause();
  }

  Component component(String name) { return applet._view.getElement(name).getComponent(); }

  void click(String name) { ((AbstractButton) component(name)).doClick(); }

  @After public void stop() { applet.stop(); }

  @Test public void startsInItsHostAndRuns() throws Exception {
    for (boolean inFrame : new boolean[] {true, false}) {
      start(inFrame, Map.of());
      assertEquals("Doppler Effect Model", ((JFrame) component("Frame")).getTitle());
      assertSame(applet.getContentPane(), component("Bottom").getParent());
      Thread.sleep(300);
      assertTrue(simulation.isPlaying() && model.t > 0);
    }
  }

  @Test public void emitsAWaveEveryPeriod() {
    startPaused();
    for (int i = 0; i < 50; i++) simulation.step();
    assertEquals(3, model.count);
    // 50 steps of 0.05 bring t to about 2.5, after fronts at 0, 1 and 2 s, so front 2 has grown to
    // 2·340·0.5 = 340 m.
    assertEquals(2 * 340 * (model.t - 2), model.d[2], 1e-9);
    assertEquals(1, model.femitted, 0);
  }

  @Test public void detectsEachWaveOnceAtTheDopplerFrequency() {
    startPaused();
    // With 1 ms steps, the front of 9 s, sent from x = -120, covers the 320 m to the detector by
    // about 9.94 s, so ten fronts are met before t = 10.
    model.dt = 0.001;
    while (model.t < 10) simulation.step();
    assertEquals(10, model.eid); // fronts of 0 to 9 s, each met once
    assertEquals(340.0 / 320, model.fdetected, 1e-9); // towards
    assertEquals(model.fdetected, model.fmeasured, 0.01);
    while (model.t < 40) simulation.step();
    // By 40 s the source, now at 500 m, has passed the detector at 200 m.
    assertEquals(340.0 / 360, model.fdetected, 1e-9); // away
    assertEquals(model.fdetected, model.fmeasured, 0.01);
  }

  @Test public void runControls() {
    start(true, Map.of());
    click("startButton");
    double t = model.t;
    click("stepButton");
    assertTrue(!simulation.isPlaying() && model.t == t + model.dt);
    model.xs = 100;
    click("initButton");
    assertTrue(model.t == 0 && model.xs == 100);
    click("startButton");
    assertTrue(simulation.isPlaying());
    // The 5 m tolerance leaves room for timer steps if reset resumes play.
    click("resetButton");
    assertEquals(-300, model.xs, 5);
  }

  @Test public void fieldsAndSlidersSetTheirVariables() {
    startPaused();
    JTextField field = (JTextField) component("v");
    // Unparsable text leaves v at 30, and the field shows that value again.
    for (String text : new String[] {"30", "fast", "12 m/s"}) {
      field.setText(text);
      field.postActionEvent();
      assertEquals("30.0", field.getText());
    }
    ((JSlider) component("xsource2")).setValue(1000);
    assertTrue(model.v == 30 && model.xs == 500);
  }

  @Test public void checkBoxes() {
    startPaused();
    click("show");
    assertTrue(component("panel2").isVisible());
    click("show2");
    click("checkBox");
    assertTrue(model.sound);
    while (model.t < 3) simulation.step();
    DoubleSummaryStatistics amplitudes = Arrays.stream(model.amplitude).flatMapToDouble(Arrays::stream).summaryStatistics();
    // By t = 3 with show2 on, some cells lie near a crest and others near a trough.
    assertTrue(amplitudes.getMin() < -0.9 && amplitudes.getMax() > 0.9);
  }

  @Test public void descriptionPagesOpenFromThePopupMenu() {
    start(true, Map.of());
    Component[] items = ((JComponent) applet.getContentPane()).getComponentPopupMenu().getComponents();
    assertEquals(2, items.length);
    for (Component item : items) {
      ((JMenuItem) item).doClick();
      assertTrue(Arrays.stream(Frame.getFrames()).anyMatch(f -> f.isVisible() && f.getTitle().equals(((JMenuItem) item).getText())));
    }
  }

  @Test public void localeAndMoodleParametersAndStop() {
    start(false, Map.of("locale", "es", "MoodleURL", "moodle"));
    assertEquals(LocaleItem.getLocaleItem("es"), simulation.getLocaleItem());
    assertNotNull(simulation.eMersion);
    applet.stop();
    assertFalse(simulation.isPlaying());
  }
}
