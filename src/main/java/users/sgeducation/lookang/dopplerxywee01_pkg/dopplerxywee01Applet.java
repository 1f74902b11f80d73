/*
 * Sets up the applet form of the model. A static block turns off four optional tool loaders once,
 * when the class loads. On init the applet registers resource search paths and two HTML pages,
 * then builds the model, attached to the parent frame when there is one, and keeps its simulation
 * and view. The reset, initialize and stop calls are forwarded to the model.
 */
package users.sgeducation.lookang.dopplerxywee01_pkg;

import org.opensourcephysics.tools.ResourceLoader;

/**
* This class implements the applet version of the model
*
************************************************************/
public class dopplerxywee01Applet extends org.colos.ejs.library.LauncherApplet {

  static {
    // Runs before any applet instance exists, so the flags are already set when init builds the
    // model.
    org.opensourcephysics.display.OSPRuntime.loadTranslatorTool = false;
    org.opensourcephysics.display.OSPRuntime.loadDataTool = false;
    org.opensourcephysics.display.OSPRuntime.loadFourierTool = false;
    org.opensourcephysics.display.OSPRuntime.loadExportTool = false;
  }

  public dopplerxywee01Applet() {
  }

  @Override
  public void init() {
    super.init();
    // Three search paths are added: one applet path, one under the code base URL and one relative
    // path.
    ResourceLoader.addAppletSearchPath("/users/sgeducation/lookang/");
    ResourceLoader.addSearchPath(this.getCodeBase()+"users/sgeducation/lookang/");
    ResourceLoader.addSearchPath("users/sgeducation/lookang/");

    // These titles match the description pages that the simulation adds by name, "Intro Page" and
    // "Activities".
    dopplerxywee01._addHtmlPageInfo("Intro Page", "_default_", "Intro Page", "./dopplerxywee01_Intro 1.html");

    dopplerxywee01._addHtmlPageInfo("Activities", "_default_", "Activities", "./dopplerxywee01_Intro 2.html");

    // The two branches differ only in the pane name and frame they pass; with no parent frame both
    // are null.
    if (this.getParentFrame() != null) {
      _model = new dopplerxywee01("Frame",this.getParentFrame(),this.getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    } else {
      _model = new dopplerxywee01(null, null, this.getCodeBase(), this, null, true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    // This runs only after _simulation is assigned, because initEmersion is called on that object.
    _simulation.initEmersion();

  }
  public void _reset() {((dopplerxywee01) _model)._reset();}
  public void _initialize() {((dopplerxywee01) _model)._initialize(); }
  public void stop() {((dopplerxywee01) _model)._onExit();}
}
