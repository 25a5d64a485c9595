/*
 * Starts the Duffing attractor model inside an applet. A static block switches off five optional
 * OpenSourcePhysics tools when the class loads. init then adds resource search paths, registers
 * three HTML pages, builds the model, takes its simulation and view, and opens the eMersion link.
 * _reset, _initialize and stop pass straight to the model, so they rely on init having set _model
 * first.
 */
package users.ehu.jma.chaos.Duffing_attractor_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * This class is the main class of the simulation
 * Set some common static configuration properties
 *
 */
public class Duffing_attractorApplet extends LauncherApplet {

  // Static configuration -------------------------------------------------------------

  static{
    // Runs once when the class loads, so these flags are already off by the time init builds the
    // model.
    OSPRuntime.loadTranslatorTool = false; 
    OSPRuntime.loadVideoTool = false;  
    OSPRuntime.loadDataTool = false;  
    OSPRuntime.loadFourierTool = false;  
    OSPRuntime.loadExportTool = false;  
  }
  
  public Duffing_attractorApplet() {  
  }

  /*
   * (non-Javadoc)
   * @see org.colos.ejs.library.LauncherApplet#init()
   */
  public void init() { 
    super.init();                                                  
    ResourceLoader.addAppletSearchPath("/users/ehu/jma/chaos/");

    // The same folder is searched three ways: applet-relative, under the code base URL, and
    // relative to the working path.
    ResourceLoader.addSearchPath(getCodeBase()+"users/ehu/jma/chaos/");
    ResourceLoader.addSearchPath("users/ehu/jma/chaos/");

   // These page keys match the three addDescriptionPage names in the simulation constructor.
   Duffing_attractor._addHtmlPageInfo("Introduction", "_default_", "Introduction", "./Duffing_attractor_Intro 1.html");                                 
   Duffing_attractor._addHtmlPageInfo("Activities", "_default_", "Activities", "./Duffing_attractor_Intro 2.html");                                 
   Duffing_attractor._addHtmlPageInfo("Author", "_default_", "Author", "./Duffing_attractor_Intro 3.html");                                 

    // With a parent frame the model gets the name "Main" and that frame; without one, both are
    // passed as null.
    if (getParentFrame() != null) {
      _model = new Duffing_attractor("Main",getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    } else {
      _model = new Duffing_attractor(null,null,getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }

    // This call must follow the assignments above, because it is made on _simulation.
    _simulation.initEmersion();
  }

  /*
   * (non-Javadoc)
   * @see org.colos.ejs.library.LauncherApplet#_reset()
   */
  public void _reset() {
    ((Duffing_attractor) _model)._reset();
  }

  /*
   * (non-Javadoc)
   * @see org.colos.ejs.library.LauncherApplet#_initialize()
   */
  public void _initialize() {
    _model._initialize();
  }

  /*
   * (non-Javadoc)
   * @see org.colos.ejs.library.LauncherApplet#stop()
   */
  public void stop() {
    ((Duffing_attractor) _model)._onExit();
  }

}
