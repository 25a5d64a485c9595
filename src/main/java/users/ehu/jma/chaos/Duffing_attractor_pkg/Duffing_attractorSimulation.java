/*
 * Wires the Duffing attractor model to its view and run settings, and supplies the text shown on
 * that view. The constructor links model and simulation both ways, builds the view and sets frame
 * rate and steps per display. It then resets, adds three description pages and applies a locale.
 * setViewLocale writes titles, number formats, tooltips, mnemonics and images onto view elements
 * looked up by name, then hands over to the superclass. initEmersion adds a Moodle connection only
 * when the applet supplies a MoodleURL parameter. getWindowsList and getMainWindow both name the
 * single window "Main".
 */
package users.ehu.jma.chaos.Duffing_attractor_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

class Duffing_attractorSimulation extends Simulation {

  /**
   * Constructor Duffing_attractorSimulation
   * @param _model Duffing_attractor
   * @param _replaceName java.lang.String
   * @param _frame java.awt.Frame
   * @param _codebase java.net.URL
   * @param _allowAutoplay boolean
   */
  public Duffing_attractorSimulation(Duffing_attractor _model, String _replaceName, Frame _frame, URL _codebase, boolean _allowAutoplay) {

    super();
    videoUtil = new VideoUtil();
    // Reading a system property can throw, for example inside a restricted applet, and any
    // exception falls back to false. Putting the "true" literal first gives false rather than an
    // error when the property is unset.
    try{ setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch (Exception any) { setUnderEjs(false); }
    setCodebase(_codebase);
    setModel(_model);
    // Model and simulation are linked both ways before the view is built with this simulation.
    // setView comes after the view exists, so it is given the new view and not null.
    _model._simulation = this;
    _model._view = new Duffing_attractorView(this,_replaceName, _frame);
    setView(_model._view);
    if(_model._isApplet()) {
      // Only in applet runs is the window named "Main" handed to the applet.
      _model._getApplet().captureWindow(_model,"Main");
    }

    // The display is redrawn at 25 frames per second, and the number of model steps run per frame
    // comes from the model.
    setFPS(25);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());

   
    // Both branches leave autoplay off; they differ only in whether the flag is set before or
    // after reset runs.
    if(_allowAutoplay) {
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }

    // add description pages
    addDescriptionPage("Introduction",989,563);                             
    // Each description page gets the size 989 by 563, under the same names the applet used when
    // registering its HTML pages.
    addDescriptionPage("Activities",989,563);                             
    addDescriptionPage("Author",989,563);


    // An applet "locale" parameter takes priority; otherwise the current locale item is applied
    // again.
    if(_model._getApplet() != null && _model._getApplet().getParameter("locale") != null) {
      setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
    } else {
      setLocaleItem(getLocaleItem(),false);
    }
  }
  /**
   * The list holds one window only, the same one getMainWindow returns.
   */
  public List<String> getWindowsList() {
    List<String> result = new ArrayList<String>();
                result.add("Main");
         return result;
  }

  public String getMainWindow() {
    return "Main";
  }

  /*
   * (non-Javadoc)
   * @see org.colos.ejs.library.Simulation#setViewLocale()
   */
  protected void setViewLocale() {
    // Each key is the name of a view element, and getElement finds the element by that name before
    // the property is written.
    getView().getElement("Main").setProperty("title","Duffing attractor") ;
    getView().getElement("Main").setProperty("size","640,480") ;
         getView().getElement("Left").setProperty("size","120,0");
         getView().getElement("Values");
         // Each format string carries its own label ahead of the number pattern, so the field
         // shows, for example, x = 0.25 with at most two decimals.
         getView().getElement("xx").setProperty("format","x = 0.##") ;
         getView().getElement("xx").setProperty("tooltip","Initial elongation") ;
         getView().getElement("vv").setProperty("format","v = 0.##") ;
         getView().getElement("vv").setProperty("tooltip","Initial velocity") ;
         getView().getElement("Gamma").setProperty("format","$\\gamma$ = 0.###") ;
         getView().getElement("Gamma").setProperty("tooltip","Damping coefficient") ;
         getView().getElement("Force").setProperty("format","f = 0.###") ;
         getView().getElement("Force").setProperty("tooltip","Amplitude of external force") ;
         getView().getElement("Tolerance").setProperty("format","tol = 0.##E0") ;
         getView().getElement("Tolerance").setProperty("tooltip","Tolerance in integration method") ;
         getView().getElement("Phase0").setProperty("format","$\\phi$ = 0.###") ;
         // The tooltip tells the user that phi is given in degrees.
         getView().getElement("Phase0").setProperty("tooltip","The first Poincar\u00E9 section is t = phi (in degrees)") ;
         getView().getElement("Omega").setProperty("format","$\\Omega$ = 0.##") ;
         getView().getElement("Omega").setProperty("tooltip","Angular velocity of presentation") ;
         getView().getElement("ShowOrbit").setProperty("text","Orbit") ;
         getView().getElement("ShowOrbit").setProperty("mnemonic","o") ;
         getView().getElement("ShowOrbit").setProperty("tooltip","Show orbit projection") ;
         getView().getElement("ShowPoincare").setProperty("text","Sections") ;
         getView().getElement("ShowPoincare").setProperty("mnemonic","e") ;
         getView().getElement("ShowPoincare").setProperty("tooltip","Show Poincar\u00E9 sections") ;
         getView().getElement("ShowAxes").setProperty("text","Axes") ;
         getView().getElement("ShowAxes").setProperty("mnemonic","a") ;
         getView().getElement("ShowAxes").setProperty("tooltip","Show axes") ;
         getView().getElement("ShowLabels").setProperty("text","Labels") ;
         getView().getElement("ShowLabels").setProperty("mnemonic","l") ;
         getView().getElement("ShowLabels").setProperty("tooltip","Show section phase") ;
         getView().getElement("Buttons");
         getView().getElement("startButton").setProperty("tooltip","Start and stop the simulation.") ;
         // The start button swaps between the play and pause images and their mnemonics as its
         // on/off state changes.
         getView().getElement("startButton").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif") ;
         getView().getElement("startButton").setProperty("mnemonicOn","g") ;
         getView().getElement("startButton").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif") ;
         getView().getElement("startButton").setProperty("mnemonicOff","s") ;
         getView().getElement("continueButton").setProperty("image","/org/opensourcephysics/resources/controls/images/continue.gif") ;
         getView().getElement("continueButton").setProperty("mnemonic","c") ;
         getView().getElement("continueButton").setProperty("tooltip","Continue previous simulation") ;
         getView().getElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif") ;
         getView().getElement("resetButton").setProperty("tooltip","Resets the initial conditions.") ;
         getView().getElement("Clear").setProperty("image","/org/opensourcephysics/resources/controls/images/erase.gif") ;
         getView().getElement("Clear").setProperty("mnemonic","c") ;
         getView().getElement("Clear").setProperty("tooltip","Erase display") ;
         getView().getElement("Phase_space").setProperty("tooltip","Use the mouse to change the projection") ;
         // Elements that are only fetched here, without setProperty, get no text from this method.
         getView().getElement("Section1");
         getView().getElement("Section2");
         getView().getElement("Section3");
         getView().getElement("AxisPhase");
         getView().getElement("Axisx1");
         getView().getElement("Axisv1");
         getView().getElement("Axisx2");
         getView().getElement("Axisv2");
         getView().getElement("Axisv3");
         getView().getElement("Axisx3");
         getView().getElement("Phase");
         getView().getElement("PhaseLabel").setProperty("text","$\\phi$") ;
         getView().getElement("Label1");
         getView().getElement("Label2");
         getView().getElement("Label3");
         getView().getElement("Orbit");
         getView().getElement("Points");
         // The superclass handling runs after all element properties above are set.
         super.setViewLocale();
  }

  /*
   * (non-Javadoc)
   * @see org.colos.ejs.library.Simulation#initEmersion()
   */
  public LauncherApplet initEmersion() {
    // A null result means there is no applet, so no Moodle connection is attempted.
    LauncherApplet applet = super.initEmersion();
    if(applet != null) {
      String eMersionURL = applet.getParameter("MoodleURL");
      // The parameter is printed even when it is null.
      System.out.println("MoodleURL = "+eMersionURL);                                  
      if(eMersionURL != null) {
        // The connection is created only when an applet exists and it supplies a MoodleURL
        // parameter.
        eMersion = new MoodleConnection(applet,this);
      }
    }
    return applet;
  }



}
