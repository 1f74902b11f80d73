/*
 * Ties one model to its view and sets the run parameters for the Doppler simulation. The
 * constructor stores the model and creates the view, filling the model's _simulation and _view
 * fields on the way. It then sets the frame rate and steps per display, resets with the chosen
 * autoplay mode, adds two description pages and picks a locale. setViewLocale writes fixed English
 * titles, formats, tooltips and images into named view elements and then defers to the superclass.
 * initEmersion attaches a Moodle connection when the applet carries a MoodleURL parameter.
 */
package users.sgeducation.lookang.dopplerxywee01_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

class dopplerxywee01Simulation extends Simulation {
  /**
   * _paneName and _mainFrame go only to the view; _codeBase becomes the codebase; _autoPlay
   * chooses the reset order below.
   */
  public dopplerxywee01Simulation(dopplerxywee01 _model,String _paneName,Frame _mainFrame,URL _codeBase,boolean _autoPlay) {
    videoUtil = new VideoUtilClass();
    // Only the exact string "true" counts as running under Ejs. If reading the property throws,
    // for example a SecurityException in a restricted applet, the flag is set to false.
    try { setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception e) { setUnderEjs(false); }
    setCodebase(_codeBase);
    // Create main objects
    setModel(_model); // Stores the model as the object attached to this simulation
    // The model's back-references are set here rather than by the model, so from this point the
    // model holds this simulation and the new view.
    _model._simulation = this;
    _model._view = new dopplerxywee01View(this,_paneName,_mainFrame);
    setView(_model._view);
    // Window capture happens only in an applet run and uses the same window name, "Frame", that
    // getMainWindow returns.
    if (_model._isApplet()) {_model._getApplet().captureWindow(_model,"Frame"); }
    // The display runs at 20 frames per second, and the model itself supplies the number of steps
    // per display.
    setFPS(20);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Both branches reset once. With _autoPlay, autoplay is turned on before the reset, which then
    // starts the run; otherwise it is turned off after it.
    if (_autoPlay) {  setAutoplay(true);  reset();  }
    else  {  reset();  setAutoplay(false); }
    // Both pages use a 647 by 321 size, and their titles must match the names the applet
    // registered with _addHtmlPageInfo.
    addDescriptionPage("Intro Page",647,321);
    addDescriptionPage("Activities",647,321);
    // The applet's locale parameter is used only when an applet exists and supplies that
    // parameter. Otherwise the current locale item is applied again, so there is one code path
    // either way. The second argument is false in both calls.
    if ( (_model._getApplet()!=null) && (_model._getApplet().getParameter("locale") != null) ) {
      setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
    }
    else {
      setLocaleItem(getLocaleItem(),false);
    }
  }
  /**
   * A new list is built on each call and holds one entry, "Frame", the same name used by
   * getMainWindow and captureWindow.
   */
  public List<String> getWindowsList() {
    List<String> _windowsList = new ArrayList<String>();
    _windowsList.add("Frame");
    return _windowsList;
  }
  public String getMainWindow() { return "Frame"; }
  /**
   * Each property is set by element name, so an element renamed in the view must be renamed here
   * as well. Lookups with no setProperty change nothing in this method.
   */
  protected void setViewLocale() {    // Set texts and tooltips in view
    getView().getElement("Frame").setProperty("title","Doppler Effect Model");
    // Sizes are given as "width,height" strings, here 701 by 500 pixels.
    getView().getElement("Frame").setProperty("size","701,500");
    getView().getElement("plottingPanel2").setProperty("title","Doppler Effect Model in 1 Dimension");
    getView().getElement("plottingPanel2").setProperty("titleX","x coordinates");
    getView().getElement("plottingPanel2").setProperty("titleY","y coordinates");
    getView().getElement("scalarField");
    getView().getElement("source2");
    getView().getElement("velocity2");
    getView().getElement("velocity3");
    getView().getElement("observer2");
    getView().getElement("wavesfront");
    getView().getElement("wavemeetingobserver2");
    getView().getElement("Bottom");
    // A width of 0 with a height of 100 sets only the panel's height.
    getView().getElement("panel4").setProperty("size","0,100");
    getView().getElement("plottingPanel").setProperty("title","Emissions and detections");
    getView().getElement("plottingPanel").setProperty("titleX","time t (s)");
    getView().getElement("plottingPanel").setProperty("tooltip","Times at which emissions and detections happen");
    getView().getElement("tEmitted");
    getView().getElement("tDetected");
    getView().getElement("t2");
    getView().getElement("panel5");
    getView().getElement("panel8");
    // A number format may include literal text around its digit pattern. For example, " f = 0.00
    // Hz" with 440 shows " f = 440.00 Hz".
    getView().getElement("count").setProperty("format"," 00 ");
    getView().getElement("count").setProperty("tooltip","count number of waves emitted= 00 ");
    getView().getElement("femitted").setProperty("format"," f = 0.00 Hz");
    getView().getElement("femitted").setProperty("tooltip","frequency of waves emitted= 00 ");
    getView().getElement("panel7");
    getView().getElement("eid").setProperty("format"," 00 ");
    getView().getElement("eid").setProperty("tooltip","count number of waves detected= 00 ");
    getView().getElement("fdetected").setProperty("format"," fprime = 0.00 Hz");
    getView().getElement("fdetected").setProperty("tooltip","perceived frequency of waves detected when towards fprime = f ( c+ vobserver)/(c-vsource) and away fprime = f ( c- vobserver)/(c+vsource) ");
    getView().getElement("panel3");
    // The two images show sound off when unchecked and sound on when checked. The paths are
    // relative and are resolved through the resource search paths.
    getView().getElement("checkBox").setProperty("image","./doppler/SoundOff.gif");
    getView().getElement("checkBox").setProperty("selectedimage","./doppler/SoundOn.gif");
    getView().getElement("panel");
    getView().getElement("xs");
    getView().getElement("panel622223");
    getView().getElement("panel5222223");
    getView().getElement("label322223").setProperty("text"," xs = ");
    getView().getElement("label322223").setProperty("tooltip","x cordinate of Source");
    getView().getElement("v3").setProperty("format","0.0");
    getView().getElement("v3").setProperty("tooltip","x cordinate of Source");
    getView().getElement("label2222223").setProperty("text"," m ");
    getView().getElement("label2222223").setProperty("tooltip","metre");
    getView().getElement("xsource2").setProperty("tooltip","x cordinate of Source");
    getView().getElement("ys");
    getView().getElement("panel6222232");
    getView().getElement("panel52222232");
    getView().getElement("label3222232").setProperty("text"," ys = ");
    getView().getElement("label3222232").setProperty("tooltip","y cordinate of Source");
    getView().getElement("v32").setProperty("format","0.0");
    getView().getElement("v32").setProperty("tooltip","y cordinate of Source");
    getView().getElement("label22222232").setProperty("text"," m ");
    getView().getElement("label22222232").setProperty("tooltip","metre");
    getView().getElement("dt2222232").setProperty("tooltip","y cordinate of Source");
    getView().getElement("v2");
    getView().getElement("panel62222");
    getView().getElement("panel522222");
    getView().getElement("label32222").setProperty("text"," v = ");
    getView().getElement("label32222").setProperty("tooltip","Source velocity");
    getView().getElement("v").setProperty("format","0.0");
    getView().getElement("v").setProperty("tooltip","Source velocity");
    getView().getElement("label222222").setProperty("text"," m/s ");
    getView().getElement("label222222").setProperty("tooltip","metre per second");
    getView().getElement("vsource2").setProperty("tooltip","Source velocity");
    getView().getElement("vsy");
    getView().getElement("panel622224");
    getView().getElement("panel5222224");
    getView().getElement("label322224").setProperty("text"," vy = ");
    getView().getElement("label322224").setProperty("tooltip","y direction of Source velocity");
    getView().getElement("v4").setProperty("format","0.0");
    getView().getElement("v4").setProperty("tooltip","y direction of Source velocity");
    getView().getElement("label2222224").setProperty("text"," m/s ");
    getView().getElement("label2222224").setProperty("tooltip","metre per second");
    getView().getElement("dt222224").setProperty("tooltip","Source velocity");
    getView().getElement("Cursors");
    getView().getElement("show2");
    getView().getElement("x2");
    getView().getElement("panel6222222");
    getView().getElement("panel52222222");
    getView().getElement("label3222222").setProperty("text"," x = ");
    getView().getElement("label3222222").setProperty("tooltip","x coordinate of the detector");
    getView().getElement("x").setProperty("format","0.0");
    getView().getElement("x").setProperty("tooltip","x coordinate of the detector");
    getView().getElement("label22222222").setProperty("text"," m ");
    getView().getElement("label22222222").setProperty("tooltip","metre");
    getView().getElement("xobserver2").setProperty("tooltip","x coordinate of the detector");
    getView().getElement("y2");
    getView().getElement("panel62222222");
    getView().getElement("panel522222222");
    getView().getElement("label32222222").setProperty("text"," y = ");
    getView().getElement("label32222222").setProperty("tooltip","y coordinate of the detector");
    getView().getElement("y").setProperty("format","0.0");
    getView().getElement("y").setProperty("tooltip","y coordinate of the detector");
    getView().getElement("label222222222").setProperty("text"," m ");
    getView().getElement("label222222222").setProperty("tooltip","metre");
    getView().getElement("dt22222222").setProperty("tooltip","y coordinate of the detector");
    getView().getElement("ux2");
    getView().getElement("panel62222223");
    getView().getElement("panel522222223");
    getView().getElement("label32222223").setProperty("text"," dx/dt = ");
    getView().getElement("label32222223").setProperty("tooltip","x component of the detector velocity");
    getView().getElement("ux").setProperty("format","0.0");
    getView().getElement("ux").setProperty("tooltip","x component of the detector velocity");
    getView().getElement("label222222223").setProperty("text"," m/s ");
    getView().getElement("label222222223").setProperty("tooltip","metre per second");
    getView().getElement("vobserver2").setProperty("tooltip","x component of the detector velocity");
    getView().getElement("uy2");
    getView().getElement("panel622222232");
    getView().getElement("panel5222222232");
    getView().getElement("label322222232").setProperty("text"," dy/dt = ");
    getView().getElement("label322222232").setProperty("tooltip","y component of the detector velocity");
    getView().getElement("uy").setProperty("format","0.0");
    getView().getElement("uy").setProperty("tooltip","y component of the detector velocity");
    getView().getElement("label2222222232").setProperty("text"," m/s ");
    getView().getElement("label2222222232").setProperty("tooltip","metre per second");
    getView().getElement("dt222222232").setProperty("tooltip","y component of the detector velocity");
    getView().getElement("Buttons");
    getView().getElement("show").setProperty("text","show");
    getView().getElement("T2");
    getView().getElement("panel622222");
    getView().getElement("panel5222222");
    getView().getElement("label322222").setProperty("text"," T = ");
    getView().getElement("label322222").setProperty("tooltip","Period (in the source system)");
    getView().getElement("T").setProperty("format","0.00");
    getView().getElement("T").setProperty("tooltip","Period (in the source system)");
    getView().getElement("label2222222").setProperty("text"," s ");
    getView().getElement("label2222222").setProperty("tooltip","second");
    getView().getElement("dt222222").setProperty("tooltip","Period (in the source system)");
    getView().getElement("c2");
    getView().getElement("panel6222");
    getView().getElement("panel52222");
    getView().getElement("label3222").setProperty("text"," c = ");
    getView().getElement("label3222").setProperty("tooltip","Sound speed");
    getView().getElement("c").setProperty("format","000.0");
    getView().getElement("c").setProperty("tooltip","Sound speed");
    getView().getElement("label22222").setProperty("text"," m/s ");
    getView().getElement("label22222").setProperty("tooltip","metre per second");
    getView().getElement("dt2222").setProperty("tooltip","Sound speed");
    getView().getElement("dt3");
    getView().getElement("panel6");
    getView().getElement("panel52");
    // The Java escape gives the text $\delta$t, a markup form of the Greek delta.
    getView().getElement("label3").setProperty("text"," $\\delta$t = ");
    getView().getElement("label3").setProperty("tooltip","delta time");
    getView().getElement("dt").setProperty("format","0.000");
    getView().getElement("dt").setProperty("tooltip","Animation step length");
    getView().getElement("label22").setProperty("text"," s ");
    getView().getElement("label22").setProperty("tooltip","second");
    getView().getElement("dt2").setProperty("tooltip","Animation step length");
    // The time field shows 1.5 as "t = 1.50 s".
    getView().getElement("t").setProperty("format","t = 0.00 s");
    getView().getElement("control");
    getView().getElement("startButton").setProperty("tooltip","Start and stop the simulation.");
    // imageOn shows the play icon and imageOff shows the pause icon, so the button's picture
    // changes with the run state.
    getView().getElement("startButton").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif");
    getView().getElement("startButton").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    getView().getElement("stepButton").setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif");
    getView().getElement("stepButton").setProperty("tooltip","Step the simulation.");
    getView().getElement("initButton").setProperty("image","/org/opensourcephysics/resources/controls/images/initial.gif");
    // The initialize and reset buttons get keyboard mnemonics, i and h.
    getView().getElement("initButton").setProperty("mnemonic","i");
    getView().getElement("initButton").setProperty("tooltip","Set t = 0 and select initial conditions");
    getView().getElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");
    getView().getElement("resetButton").setProperty("mnemonic","h");
    getView().getElement("resetButton").setProperty("tooltip","Reset initial settings");
    getView().getElement("panel2");
    getView().getElement("arrayPanel");
    // field3's pattern keeps one decimal place, while field and field2 keep two.
    getView().getElement("field").setProperty("format","count =0.00");
    getView().getElement("field2").setProperty("format","(vs-vobserver)=0.00");
    getView().getElement("field3").setProperty("format","(x-xe)*(vo-vobserver)=0.0");
    getView().getElement("field4");
    super.setViewLocale();    // Calls upper class to make sure everything is taken into account
  }
  /**
   * super.initEmersion returns the launching applet, or null outside an applet, and that same
   * value is returned. The URL is printed whenever an applet exists, even when the parameter is
   * absent, in which case "MoodleURL = null" is printed.
   */
  public LauncherApplet initEmersion() {
    LauncherApplet applet = super.initEmersion();
    if (applet!=null) {
      String urlString = applet.getParameter("MoodleURL");
      System.out.println("MoodleURL = "+urlString);
      if (urlString!=null) {
        // When a MoodleURL is given, the eMersion set up by the superclass is replaced with a
        // MoodleConnection for this applet and simulation.
        eMersion = new MoodleConnection(applet,this);
      }
    }
    return applet;
  }
}
