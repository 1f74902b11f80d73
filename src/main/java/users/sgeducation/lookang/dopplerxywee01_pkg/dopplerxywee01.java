/*
 * Steps a 2-D Doppler scene: each _step moves the source by (v, vy)·dt and the detector by (ux,
 * uy)·dt, then _evolve emits, grows and detects fronts. Fronts and detection times sit in ring
 * arrays, with number k at index k % MAX. _evolve also sets the emitted, predicted and measured
 * frequencies and, while show2 is on, the amplitude grid.
 */
package users.sgeducation.lookang.dopplerxywee01_pkg;

import java.awt.Frame;
import java.awt.Toolkit;
import java.net.URL;

import org.colos.ejs.library.*;
import org.colos.ejs.library.control.EjsControl;

/** The model: a source sends out a wavefront every period T, a detector counts those that reach it. */
public class dopplerxywee01 extends Model {
  static final int MAX = 100; // fronts and detections kept, number k at index k % MAX
  dopplerxywee01Simulation _simulation;
  dopplerxywee01View _view;
  private final LauncherApplet _applet;

  public double xs, ys, v, vy, x, y, ux, uy, T, c, dt, t;
  public int count, eid;
  public double femitted, fdetected, fmeasured, vrel, xvrel;
  public boolean sound, show, show2;
  public double[] xe = new double[MAX], ye = new double[MAX], te = new double[MAX], d = new double[MAX], td = new double[MAX];
  public boolean[] met = new boolean[MAX];
  public double[][] amplitude = new double[50][25]; // 20 m cells over the drawing

  public dopplerxywee01(String _paneName, Frame _mainFrame, URL _codeBase, LauncherApplet _applet, String[] _args, boolean _autoPlay) {
    this._applet = _applet;
    new dopplerxywee01Simulation(this, _paneName, _mainFrame, _codeBase, _autoPlay);
  }

  public Simulation _getSimulation() { return _simulation; }

  public EjsControl _getView() { return _view; }

  public boolean _isApplet() { return _applet != null; }

  public LauncherApplet _getApplet() { return _applet; }

  public int _getPreferredStepsPerDisplay() { return 1; }

  public void _reset() { _simulation.reset(); }

  public void _initialize() { _simulation.initialize(); }

  public void _onExit() { _simulation.onExit(); }

  /**
   * Right end of the time plot: 10 s until t passes it, then t itself.
   */
  public double _tmax() { return Math.max(10, t); }

  public void _resetModel() {
    xs = -300; v = 20; x = 200;
    ys = vy = y = ux = uy = 0;
    T = 1; c = 340; dt = 0.05;
    sound = show = show2 = false;
  }

  public void _initializeModel() {
    // Clears the clock, the measured frequency and both counters but keeps positions and speeds;
    // _evolve then emits the first front at t = 0.
    t = fmeasured = count = eid = 0;
    _evolve();
  }

  public void _step() {
    t += dt;
    xs += v * dt; ys += vy * dt;
    x += ux * dt; y += uy * dt;
    _evolve();
  }

  /** Emits a front when one is due, grows the fronts, detects each once. */
  private void _evolve() {
    // The half-step slack absorbs rounding in the summed t: with T = 1 and dt = 0.05 the threshold
    // is 0.975, so the 20th step emits even if t lands a hair below 1.
    if (count == 0 || t >= te[(count - 1) % MAX] + T - dt / 2) {
      int k = count++ % MAX;
      xe[k] = xs; ye[k] = ys; te[k] = t; met[k] = false;
    }
    for (int k = Math.max(0, count - MAX); k < count; k++) {
      int i = k % MAX;
      // d is a diameter, hence the halving in the reach test below.
      d[i] = 2 * c * (t - te[i]);
      if (!met[i] && Math.hypot(x - xe[i], y - ye[i]) <= d[i] / 2) {
        met[i] = true;
        td[eid % MAX] = t;
        // Inverse gap between the last two detections; it stays 0 until the second detection.
        if (eid > 0) fmeasured = 1 / (t - td[(eid - 1) % MAX]);
        eid++;
        if (sound) Toolkit.getDefaultToolkit().beep();
      }
    }
    femitted = 1 / T;
    vrel = v - ux;
    // Its sign picks the branch: xe = -300, x = 200 and v = 20 give 10000 > 0, so fdetected =
    // 340/320; a zero product takes the receding formula.
    xvrel = (x - xe[(count - 1) % MAX]) * vrel;
    fdetected = xvrel > 0 ? femitted * (c + Math.abs(ux)) / (c - Math.abs(v)) : femitted * (c - Math.abs(ux)) / (c + Math.abs(v));
    if (show2) _amplitude();
  }

  /** cos(2 pi s), s the fraction of the way from the last front that has passed a point to the next. */
  private void _amplitude() {
    for (int i = 0; i < 50; i++) {
      for (int j = 0; j < 25; j++) {
        double px = 20 * i - 490, py = 20 * j - 240, toGo = Math.hypot(px - xs, py - ys) - c * (t - te[(count - 1) % MAX] - T);
        amplitude[i][j] = 0;
        // Walks from the newest front back: the first one that has passed the point is paired with
        // toGo, the distance the next newer front still has to cover, so 170 and 170 give cos(π) =
        // -1. Cells no front has reached stay 0.
        for (int k = count - 1; k >= Math.max(0, count - MAX); k--) {
          double passed = c * (t - te[k % MAX]) - Math.hypot(px - xe[k % MAX], py - ye[k % MAX]);
          if (passed >= 0) {
            amplitude[i][j] = Math.cos(2 * Math.PI * passed / (passed + toGo));
            break;
          }
          toGo = -passed;
        }
      }
    }
  }
}
