/*
 * Builds the window and 3D scene for a driven, damped oscillator model and keeps named model
 * variables and on-screen elements in step in both directions. The constructor registers the
 * simulation and model as targets, resets the model, creates every element on the event dispatch
 * thread, and only then adds one listener per variable name. read(String) copies a value the view
 * changed into the matching public model field. propagateValues pushes model fields back to the
 * view, and blockVariable can stop that push for a single name. A private boolean per variable is
 * the state these three methods share, and reset() restores the fixed element properties and sets
 * every one of those booleans back to true.
 */
package users.ehu.jma.chaos.Duffing_attractor_pkg;

import java.awt.Frame;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlAnalyticCurve;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlDrawingPanel3D;
import org.colos.ejs.library.control.displayejs.ControlParticleSet;
import org.colos.ejs.library.control.displayejs.ControlPlane;
import org.colos.ejs.library.control.displayejs.ControlText;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;

/**
 * The view reaches the model only through public fields and _method_for_ methods, so a renamed
 * model field must be renamed in the matching read, propagateValues and property strings below.
 * Element names given to addElement, such as "xx" or "Phase0", live in a separate namespace from
 * model variable names, even where the spelling matches.
 */
class Duffing_attractorView extends EjsControl implements View {

  /**
   * Assigned once in the constructor. Registered as the "_simulation" target, and read in
   * propagateValues for the playing and paused state that the start and continue buttons use.
   */
  private Duffing_attractorSimulation _simulation=null;
  /**
   * Obtained by casting simulation.getModel(). Any other model type fails with a
   * ClassCastException during construction. Every read and propagate step writes or reads this
   * object's public fields directly.
   */
  private Duffing_attractor _model=null;


  // Variables accessible from the Customized View
  public java.awt.Component Main;
  /**
   * These public handles stay null until createControl runs; each is then the Swing or 3D object
   * that its element's getObject() returns. Left is the west strip of Main, with Values in its
   * centre and Buttons at its south.
   */
  public javax.swing.JPanel Left;
  public javax.swing.JPanel Values;
  /**
   * Despite its name, this text field edits the model variable x0, not xx. The model variable xx
   * feeds the Orbit trace's x coordinate instead.
   */
  public javax.swing.JTextField xx;
  public javax.swing.JTextField vv;
  public javax.swing.JTextField Gamma;
  public javax.swing.JTextField Force;
  public javax.swing.JTextField Tolerance;
  /**
   * Bound to phaseDegrees, not phase0. Its tooltip describes the value as an angle in degrees.
   */
  public javax.swing.JTextField Phase0;
  public javax.swing.JTextField Omega;
  public javax.swing.JCheckBox ShowOrbit;
  public javax.swing.JCheckBox ShowPoincare;
  public javax.swing.JCheckBox ShowAxes;
  public javax.swing.JCheckBox ShowLabels;
  public javax.swing.JPanel Buttons;
  public javax.swing.JButton startButton;
  public javax.swing.JButton continueButton;
  public javax.swing.JButton resetButton;
  public javax.swing.JButton Clear;
  /**
   * The 3D panel that parents every drawable element below: three section planes, seven arrows,
   * the phase circle, four texts, the trace and the particle set.
   */
  public org.opensourcephysics.displayejs.DrawingPanel3D Phase_space;
  /**
   * The three section planes share the same centre and size and differ only in their first
   * direction vector: OX1, OX2 or OX3.
   */
  public org.opensourcephysics.displayejs.InteractivePlane Section1;
  public org.opensourcephysics.displayejs.InteractivePlane Section2;
  public org.opensourcephysics.displayejs.InteractivePlane Section3;
  public org.opensourcephysics.displayejs.InteractiveArrow AxisPhase;
  public org.opensourcephysics.displayejs.InteractiveArrow Axisx1;
  public org.opensourcephysics.displayejs.InteractiveArrow Axisv1;
  public org.opensourcephysics.displayejs.InteractiveArrow Axisx2;
  public org.opensourcephysics.displayejs.InteractiveArrow Axisv2;
  public org.opensourcephysics.displayejs.InteractiveArrow Axisv3;
  public org.opensourcephysics.displayejs.InteractiveArrow Axisx3;
  public org.opensourcephysics.displayejs.InteractivePoligon Phase;
  public org.opensourcephysics.displayejs.InteractiveText PhaseLabel;
  public org.opensourcephysics.displayejs.InteractiveText Label1;
  public org.opensourcephysics.displayejs.InteractiveText Label2;
  public org.opensourcephysics.displayejs.InteractiveText Label3;
  /**
   * Records the moving point (xx, yy, v) while showOrbit is on.
   */
  public org.opensourcephysics.displayejs.InteractiveTrace Orbit;
  /**
   * One small particle per stored section point, positioned from the Poincare arrays.
   */
  public org.opensourcephysics.displayejs.ElementSet Points;

  // Flags telling whether each model variable may be updated from the model
  private boolean __t_canBeChanged__  = true;
  /**
   * Each flag cycles the same way: blockVariable sets it false so propagateValues stops
   * overwriting that view value, read sets it true again after copying the view's value into the
   * model, and reset sets all of them true. Adding a model variable therefore needs a flag here
   * plus entries in the listener list, read, propagateValues, blockVariable and reset.
   */
  private boolean __x_canBeChanged__  = true;
  private boolean __v_canBeChanged__  = true;
  private boolean __phase_canBeChanged__  = true;
  private boolean __gamma_canBeChanged__  = true;
  private boolean __f_canBeChanged__  = true;
  private boolean __Pi2_canBeChanged__  = true;
  private boolean __dt_canBeChanged__  = true;
  private boolean __x0_canBeChanged__  = true;
  private boolean __v0_canBeChanged__  = true;
  private boolean __tol_canBeChanged__  = true;
  private boolean __rho_canBeChanged__  = true;
  private boolean __xx_canBeChanged__  = true;
  private boolean __yy_canBeChanged__  = true;
  private boolean __showOrbit_canBeChanged__  = true;
  private boolean __showAxes_canBeChanged__  = true;
  private boolean __showLabels_canBeChanged__  = true;
  private boolean __alpha_canBeChanged__  = true;
  private boolean __beta_canBeChanged__  = true;
  private boolean __omega_canBeChanged__  = true;
  private boolean __label1_canBeChanged__  = true;
  private boolean __label2_canBeChanged__  = true;
  private boolean __label3_canBeChanged__  = true;
  private boolean __phase0_canBeChanged__  = true;
  private boolean __phi_canBeChanged__  = true;
  private boolean __phaseDegrees_canBeChanged__  = true;
  private boolean __N_canBeChanged__  = true;
  private boolean __epsPoincare_canBeChanged__  = true;
  private boolean __showPoincare_canBeChanged__  = true;
  private boolean __nPoincare_canBeChanged__  = true;
  private boolean __PoincareMax_canBeChanged__  = true;
  private boolean __PoincareX_canBeChanged__  = true;
  private boolean __PoincareY_canBeChanged__  = true;
  private boolean __PoincareZ_canBeChanged__  = true;
  private boolean __PoincareVisible_canBeChanged__  = true;
  private boolean __r_canBeChanged__  = true;
  private boolean __OX1_canBeChanged__  = true;
  private boolean __OX2_canBeChanged__  = true;
  private boolean __OX3_canBeChanged__  = true;
  private boolean __OZ_canBeChanged__  = true;
  private boolean __x1_canBeChanged__  = true;
  private boolean __y1_canBeChanged__  = true;
  private boolean __x2_canBeChanged__  = true;
  private boolean __y2_canBeChanged__  = true;
  private boolean __x3_canBeChanged__  = true;
  private boolean __y3_canBeChanged__  = true;

  /**
   * Construction order matters: the targets and model state must exist before any element is
   * created. The elements must exist before listeners are attached. The whole sequence ends with
   * simulation updates switched back on.
   */
  public Duffing_attractorView(Duffing_attractorSimulation simulation, String _replaceName, Frame _frame) {
    super(simulation,_replaceName,_frame);
    _simulation=simulation;
    // The model comes from the simulation rather than a parameter, so view and simulation always
    // share one model instance.
    _model=(Duffing_attractor) simulation.getModel();
    // Set before _resetModel runs below, so the model already holds its reference to this view
    // when its reset code executes.
    _model._view=this;
    // Register the target (simulation and _model) and initialize
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model is reset before initialize and update, so the first values the view sees are the
    // reset state.
    _model._resetModel();
    // Set up the GUI
    initialize();
    // Kept off while the GUI is assembled and switched on again only just before the listeners are
    // added.
    setUpdateSimulation(false);
    // When the jnlp.codebase system property is absent, getProperty returns null and the URL
    // constructor throws. The empty catch then leaves the user codebase unset and construction
    // continues.
    try { setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); }
    catch(Exception exc) { }
    // This first update runs before any element exists.
    update();

    // Create the GUI
    if (javax.swing.SwingUtilities.isEventDispatchThread()) createControl();
    else try { javax.swing.SwingUtilities.invokeAndWait(new Runnable() { public void run() { createControl(); } }); }
    catch(java.lang.reflect.InvocationTargetException exc) { exc.printStackTrace(); }
    catch(InterruptedException exc) { exc.printStackTrace(); }

    // Finish GUI and remaining initialization
    addElementsMenuEntries();
    // createControl has run by this point, either directly when already on the event dispatch
    // thread or through invokeAndWait, which blocks until it finishes; any exception there is only
    // printed. This second update therefore happens with every element in place.
    update();
    // Set up listeners and synchronize
    setUpdateSimulation(true);
    // One listener per model variable: 46 names, the same set and order as the flags. Each action
    // string is apply with that name. They are added after setUpdateSimulation(true), so none
    // exists while the GUI is being built.
    addListener("t","apply(\"t\")");
    addListener("x","apply(\"x\")");
    addListener("v","apply(\"v\")");
    addListener("phase","apply(\"phase\")");
    addListener("gamma","apply(\"gamma\")");
    addListener("f","apply(\"f\")");
    addListener("Pi2","apply(\"Pi2\")");
    addListener("dt","apply(\"dt\")");
    addListener("x0","apply(\"x0\")");
    addListener("v0","apply(\"v0\")");
    addListener("tol","apply(\"tol\")");
    addListener("rho","apply(\"rho\")");
    addListener("xx","apply(\"xx\")");
    addListener("yy","apply(\"yy\")");
    addListener("showOrbit","apply(\"showOrbit\")");
    addListener("showAxes","apply(\"showAxes\")");
    addListener("showLabels","apply(\"showLabels\")");
    addListener("alpha","apply(\"alpha\")");
    addListener("beta","apply(\"beta\")");
    addListener("omega","apply(\"omega\")");
    addListener("label1","apply(\"label1\")");
    addListener("label2","apply(\"label2\")");
    addListener("label3","apply(\"label3\")");
    addListener("phase0","apply(\"phase0\")");
    addListener("phi","apply(\"phi\")");
    addListener("phaseDegrees","apply(\"phaseDegrees\")");
    addListener("N","apply(\"N\")");
    addListener("epsPoincare","apply(\"epsPoincare\")");
    addListener("showPoincare","apply(\"showPoincare\")");
    addListener("nPoincare","apply(\"nPoincare\")");
    addListener("PoincareMax","apply(\"PoincareMax\")");
    addListener("PoincareX","apply(\"PoincareX\")");
    addListener("PoincareY","apply(\"PoincareY\")");
    addListener("PoincareZ","apply(\"PoincareZ\")");
    addListener("PoincareVisible","apply(\"PoincareVisible\")");
    addListener("r","apply(\"r\")");
    addListener("OX1","apply(\"OX1\")");
    addListener("OX2","apply(\"OX2\")");
    addListener("OX3","apply(\"OX3\")");
    addListener("OZ","apply(\"OZ\")");
    addListener("x1","apply(\"x1\")");
    addListener("y1","apply(\"y1\")");
    addListener("x2","apply(\"x2\")");
    addListener("y2","apply(\"y2\")");
    addListener("x3","apply(\"x3\")");
    addListener("y3","apply(\"y3\")");
  }

  /** Implementation of abstract method in View */
   public void read() {}

  /* Reads data from the interface */
  public void read(String _vName) {
    // Every test is a separate if, not an else-if, so each call checks all 46 names. A null or
    // unknown name matches none, because "t".equals(null) is false, and changes nothing. The
    // getter used for each name matches the model field's type: getDouble, getInt, getBoolean or
    // getString.
    if ("t".equals(_vName)) {
      _model.t = getDouble("t");
      __t_canBeChanged__  = true;
    }
    if ("x".equals(_vName)) {
      _model.x = getDouble("x");
      __x_canBeChanged__  = true;
    }
    if ("v".equals(_vName)) {
      _model.v = getDouble("v");
      __v_canBeChanged__  = true;
    }
    if ("phase".equals(_vName)) {
      _model.phase = getDouble("phase");
      __phase_canBeChanged__  = true;
    }
    if ("gamma".equals(_vName)) {
      _model.gamma = getDouble("gamma");
      __gamma_canBeChanged__  = true;
    }
    if ("f".equals(_vName)) {
      _model.f = getDouble("f");
      __f_canBeChanged__  = true;
    }
    if ("Pi2".equals(_vName)) {
      _model.Pi2 = getDouble("Pi2");
      __Pi2_canBeChanged__  = true;
    }
    if ("dt".equals(_vName)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__  = true;
    }
    if ("x0".equals(_vName)) {
      _model.x0 = getDouble("x0");
      __x0_canBeChanged__  = true;
    }
    if ("v0".equals(_vName)) {
      _model.v0 = getDouble("v0");
      __v0_canBeChanged__  = true;
    }
    if ("tol".equals(_vName)) {
      _model.tol = getDouble("tol");
      __tol_canBeChanged__  = true;
    }
    if ("rho".equals(_vName)) {
      _model.rho = getDouble("rho");
      __rho_canBeChanged__  = true;
    }
    if ("xx".equals(_vName)) {
      _model.xx = getDouble("xx");
      __xx_canBeChanged__  = true;
    }
    if ("yy".equals(_vName)) {
      _model.yy = getDouble("yy");
      __yy_canBeChanged__  = true;
    }
    if ("showOrbit".equals(_vName)) {
      _model.showOrbit = getBoolean("showOrbit");
      __showOrbit_canBeChanged__  = true;
    }
    if ("showAxes".equals(_vName)) {
      _model.showAxes = getBoolean("showAxes");
      __showAxes_canBeChanged__  = true;
    }
    if ("showLabels".equals(_vName)) {
      _model.showLabels = getBoolean("showLabels");
      __showLabels_canBeChanged__  = true;
    }
    if ("alpha".equals(_vName)) {
      _model.alpha = getDouble("alpha");
      __alpha_canBeChanged__  = true;
    }
    if ("beta".equals(_vName)) {
      _model.beta = getDouble("beta");
      __beta_canBeChanged__  = true;
    }
    if ("omega".equals(_vName)) {
      _model.omega = getDouble("omega");
      __omega_canBeChanged__  = true;
    }
    if ("label1".equals(_vName)) {
      _model.label1 = getString("label1");
      __label1_canBeChanged__  = true;
    }
    if ("label2".equals(_vName)) {
      _model.label2 = getString("label2");
      __label2_canBeChanged__  = true;
    }
    if ("label3".equals(_vName)) {
      _model.label3 = getString("label3");
      __label3_canBeChanged__  = true;
    }
    if ("phase0".equals(_vName)) {
      _model.phase0 = getDouble("phase0");
      __phase0_canBeChanged__  = true;
    }
    if ("phi".equals(_vName)) {
      _model.phi = getDouble("phi");
      __phi_canBeChanged__  = true;
    }
    if ("phaseDegrees".equals(_vName)) {
      _model.phaseDegrees = getDouble("phaseDegrees");
      __phaseDegrees_canBeChanged__  = true;
    }
    // N, nPoincare and PoincareMax are read with getInt because the model fields are ints.
    if ("N".equals(_vName)) {
      _model.N = getInt("N");
      __N_canBeChanged__  = true;
    }
    if ("epsPoincare".equals(_vName)) {
      _model.epsPoincare = getDouble("epsPoincare");
      __epsPoincare_canBeChanged__  = true;
    }
    if ("showPoincare".equals(_vName)) {
      _model.showPoincare = getBoolean("showPoincare");
      __showPoincare_canBeChanged__  = true;
    }
    if ("nPoincare".equals(_vName)) {
      _model.nPoincare = getInt("nPoincare");
      __nPoincare_canBeChanged__  = true;
    }
    if ("PoincareMax".equals(_vName)) {
      _model.PoincareMax = getInt("PoincareMax");
      __PoincareMax_canBeChanged__  = true;
    }
    if ("PoincareX".equals(_vName)) {
      // Arrays are copied element by element into the model's existing array, not replaced, and
      // the copy stops at the shorter length. For example, a view array of 5 and a model array of
      // 3 copies indices 0 to 2. A view array of 2 copies indices 0 and 1 and leaves the rest of
      // the model array unchanged.
      double[] _data = (double[]) getValue("PoincareX").getObject();
      int i, _len = _data.length;
      if (_len > _model.PoincareX.length) _len = _model.PoincareX.length;
      for(i=0; i< _len; i++) _model.PoincareX[i] = _data[i];
      __PoincareX_canBeChanged__  = true;
    }
    if ("PoincareY".equals(_vName)) {
      double[] _data = (double[]) getValue("PoincareY").getObject();
      int i, _len = _data.length;
      if (_len > _model.PoincareY.length) _len = _model.PoincareY.length;
      for(i=0; i< _len; i++) _model.PoincareY[i] = _data[i];
      __PoincareY_canBeChanged__  = true;
    }
    if ("PoincareZ".equals(_vName)) {
      double[] _data = (double[]) getValue("PoincareZ").getObject();
      int i, _len = _data.length;
      if (_len > _model.PoincareZ.length) _len = _model.PoincareZ.length;
      for(i=0; i< _len; i++) _model.PoincareZ[i] = _data[i];
      __PoincareZ_canBeChanged__  = true;
    }
    if ("PoincareVisible".equals(_vName)) {
      // Same bounded copy as for the double arrays, for the per-point visibility flags.
      boolean[] _data = (boolean[]) getValue("PoincareVisible").getObject();
      int i, _len = _data.length;
      if (_len > _model.PoincareVisible.length) _len = _model.PoincareVisible.length;
      for(i=0; i< _len; i++) _model.PoincareVisible[i] = _data[i];
      __PoincareVisible_canBeChanged__  = true;
    }
    if ("r".equals(_vName)) {
      _model.r = getDouble("r");
      __r_canBeChanged__  = true;
    }
    // The direction vectors OX1, OX2, OX3 and OZ, which orient the three section planes, use the
    // same bounded, in-place copy.
    if ("OX1".equals(_vName)) {
      double[] _data = (double[]) getValue("OX1").getObject();
      int i, _len = _data.length;
      if (_len > _model.OX1.length) _len = _model.OX1.length;
      for(i=0; i< _len; i++) _model.OX1[i] = _data[i];
      __OX1_canBeChanged__  = true;
    }
    if ("OX2".equals(_vName)) {
      double[] _data = (double[]) getValue("OX2").getObject();
      int i, _len = _data.length;
      if (_len > _model.OX2.length) _len = _model.OX2.length;
      for(i=0; i< _len; i++) _model.OX2[i] = _data[i];
      __OX2_canBeChanged__  = true;
    }
    if ("OX3".equals(_vName)) {
      double[] _data = (double[]) getValue("OX3").getObject();
      int i, _len = _data.length;
      if (_len > _model.OX3.length) _len = _model.OX3.length;
      for(i=0; i< _len; i++) _model.OX3[i] = _data[i];
      __OX3_canBeChanged__  = true;
    }
    if ("OZ".equals(_vName)) {
      double[] _data = (double[]) getValue("OZ").getObject();
      int i, _len = _data.length;
      if (_len > _model.OZ.length) _len = _model.OZ.length;
      for(i=0; i< _len; i++) _model.OZ[i] = _data[i];
      __OZ_canBeChanged__  = true;
    }
    if ("x1".equals(_vName)) {
      _model.x1 = getDouble("x1");
      __x1_canBeChanged__  = true;
    }
    if ("y1".equals(_vName)) {
      _model.y1 = getDouble("y1");
      __y1_canBeChanged__  = true;
    }
    if ("x2".equals(_vName)) {
      _model.x2 = getDouble("x2");
      __x2_canBeChanged__  = true;
    }
    if ("y2".equals(_vName)) {
      _model.y2 = getDouble("y2");
      __y2_canBeChanged__  = true;
    }
    if ("x3".equals(_vName)) {
      _model.x3 = getDouble("x3");
      __x3_canBeChanged__  = true;
    }
    if ("y3".equals(_vName)) {
      _model.y3 = getDouble("y3");
      __y3_canBeChanged__  = true;
    }
  }

  /* Propagate values to the interface */
  @Override
  public void propagateValues() {
    // These two are pushed on every call with no flag check. The start button's state and the
    // continue button's enabled property are bound to _isPaused.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // Each model value reaches the view only while its flag is true, so a variable passed to
    // blockVariable keeps its current view value until read or reset sets the flag again.
    if (__t_canBeChanged__) setValue("t",_model.t);
    if (__x_canBeChanged__) setValue("x",_model.x);
    if (__v_canBeChanged__) setValue("v",_model.v);
    if (__phase_canBeChanged__) setValue("phase",_model.phase);
    if (__gamma_canBeChanged__) setValue("gamma",_model.gamma);
    if (__f_canBeChanged__) setValue("f",_model.f);
    if (__Pi2_canBeChanged__) setValue("Pi2",_model.Pi2);
    if (__dt_canBeChanged__) setValue("dt",_model.dt);
    if (__x0_canBeChanged__) setValue("x0",_model.x0);
    if (__v0_canBeChanged__) setValue("v0",_model.v0);
    if (__tol_canBeChanged__) setValue("tol",_model.tol);
    if (__rho_canBeChanged__) setValue("rho",_model.rho);
    if (__xx_canBeChanged__) setValue("xx",_model.xx);
    if (__yy_canBeChanged__) setValue("yy",_model.yy);
    if (__showOrbit_canBeChanged__) setValue("showOrbit",_model.showOrbit);
    if (__showAxes_canBeChanged__) setValue("showAxes",_model.showAxes);
    if (__showLabels_canBeChanged__) setValue("showLabels",_model.showLabels);
    if (__alpha_canBeChanged__) setValue("alpha",_model.alpha);
    if (__beta_canBeChanged__) setValue("beta",_model.beta);
    if (__omega_canBeChanged__) setValue("omega",_model.omega);
    if (__label1_canBeChanged__) setValue("label1",_model.label1);
    if (__label2_canBeChanged__) setValue("label2",_model.label2);
    if (__label3_canBeChanged__) setValue("label3",_model.label3);
    if (__phase0_canBeChanged__) setValue("phase0",_model.phase0);
    if (__phi_canBeChanged__) setValue("phi",_model.phi);
    if (__phaseDegrees_canBeChanged__) setValue("phaseDegrees",_model.phaseDegrees);
    if (__N_canBeChanged__) setValue("N",_model.N);
    if (__epsPoincare_canBeChanged__) setValue("epsPoincare",_model.epsPoincare);
    if (__showPoincare_canBeChanged__) setValue("showPoincare",_model.showPoincare);
    if (__nPoincare_canBeChanged__) setValue("nPoincare",_model.nPoincare);
    if (__PoincareMax_canBeChanged__) setValue("PoincareMax",_model.PoincareMax);
    // The Poincare arrays drive the Points particle set's x, y, z and visibility.
    if (__PoincareX_canBeChanged__) setValue("PoincareX",_model.PoincareX);
    if (__PoincareY_canBeChanged__) setValue("PoincareY",_model.PoincareY);
    if (__PoincareZ_canBeChanged__) setValue("PoincareZ",_model.PoincareZ);
    if (__PoincareVisible_canBeChanged__) setValue("PoincareVisible",_model.PoincareVisible);
    if (__r_canBeChanged__) setValue("r",_model.r);
    if (__OX1_canBeChanged__) setValue("OX1",_model.OX1);
    if (__OX2_canBeChanged__) setValue("OX2",_model.OX2);
    if (__OX3_canBeChanged__) setValue("OX3",_model.OX3);
    if (__OZ_canBeChanged__) setValue("OZ",_model.OZ);
    if (__x1_canBeChanged__) setValue("x1",_model.x1);
    if (__y1_canBeChanged__) setValue("y1",_model.y1);
    if (__x2_canBeChanged__) setValue("x2",_model.x2);
    if (__y2_canBeChanged__) setValue("y2",_model.y2);
    if (__x3_canBeChanged__) setValue("x3",_model.x3);
    if (__y3_canBeChanged__) setValue("y3",_model.y3);
  }


  /**
   * Clears only the matching flag. An unknown or null name does nothing, and repeated calls for
   * the same name have the same effect as one.
   */
  public void blockVariable(String _vName) {
    if ("t".equals(_vName))
      __t_canBeChanged__ = false;
    if ("x".equals(_vName))
      __x_canBeChanged__ = false;
    if ("v".equals(_vName))
      __v_canBeChanged__ = false;
    if ("phase".equals(_vName))
      __phase_canBeChanged__ = false;
    if ("gamma".equals(_vName))
      __gamma_canBeChanged__ = false;
    if ("f".equals(_vName))
      __f_canBeChanged__ = false;
    if ("Pi2".equals(_vName))
      __Pi2_canBeChanged__ = false;
    if ("dt".equals(_vName))
      __dt_canBeChanged__ = false;
    if ("x0".equals(_vName))
      __x0_canBeChanged__ = false;
    if ("v0".equals(_vName))
      __v0_canBeChanged__ = false;
    if ("tol".equals(_vName))
      __tol_canBeChanged__ = false;
    if ("rho".equals(_vName))
      __rho_canBeChanged__ = false;
    if ("xx".equals(_vName))
      __xx_canBeChanged__ = false;
    if ("yy".equals(_vName))
      __yy_canBeChanged__ = false;
    if ("showOrbit".equals(_vName))
      __showOrbit_canBeChanged__ = false;
    if ("showAxes".equals(_vName))
      __showAxes_canBeChanged__ = false;
    if ("showLabels".equals(_vName))
      __showLabels_canBeChanged__ = false;
    if ("alpha".equals(_vName))
      __alpha_canBeChanged__ = false;
    if ("beta".equals(_vName))
      __beta_canBeChanged__ = false;
    if ("omega".equals(_vName))
      __omega_canBeChanged__ = false;
    if ("label1".equals(_vName))
      __label1_canBeChanged__ = false;
    if ("label2".equals(_vName))
      __label2_canBeChanged__ = false;
    if ("label3".equals(_vName))
      __label3_canBeChanged__ = false;
    if ("phase0".equals(_vName))
      __phase0_canBeChanged__ = false;
    if ("phi".equals(_vName))
      __phi_canBeChanged__ = false;
    if ("phaseDegrees".equals(_vName))
      __phaseDegrees_canBeChanged__ = false;
    if ("N".equals(_vName))
      __N_canBeChanged__ = false;
    if ("epsPoincare".equals(_vName))
      __epsPoincare_canBeChanged__ = false;
    if ("showPoincare".equals(_vName))
      __showPoincare_canBeChanged__ = false;
    if ("nPoincare".equals(_vName))
      __nPoincare_canBeChanged__ = false;
    if ("PoincareMax".equals(_vName))
      __PoincareMax_canBeChanged__ = false;
    if ("PoincareX".equals(_vName))
      __PoincareX_canBeChanged__ = false;
    if ("PoincareY".equals(_vName))
      __PoincareY_canBeChanged__ = false;
    if ("PoincareZ".equals(_vName))
      __PoincareZ_canBeChanged__ = false;
    if ("PoincareVisible".equals(_vName))
      __PoincareVisible_canBeChanged__ = false;
    if ("r".equals(_vName))
      __r_canBeChanged__ = false;
    if ("OX1".equals(_vName))
      __OX1_canBeChanged__ = false;
    if ("OX2".equals(_vName))
      __OX2_canBeChanged__ = false;
    if ("OX3".equals(_vName))
      __OX3_canBeChanged__ = false;
    if ("OZ".equals(_vName))
      __OZ_canBeChanged__ = false;
    if ("x1".equals(_vName))
      __x1_canBeChanged__ = false;
    if ("y1".equals(_vName))
      __y1_canBeChanged__ = false;
    if ("x2".equals(_vName))
      __x2_canBeChanged__ = false;
    if ("y2".equals(_vName))
      __y2_canBeChanged__ = false;
    if ("x3".equals(_vName))
      __x3_canBeChanged__ = false;
    if ("y3".equals(_vName))
      __y3_canBeChanged__ = false;
  }

  /* Main GUI creation code */
  private void createControl() {

    // An invisible 100 by 100 frame with waitForReset set. It is added first and no other element
    // names it as parent.
    addElement(new ControlFrame(),"_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    // Closing this frame calls _model._onExit() and sets exit to true. Every element created here
    // gets "updateAfterModelAction()" as its second action, so each user action ends with that
    // update.
    Main = (java.awt.Component ) addElement(new ControlFrame(),"Main")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title","Duffing attractor")
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","0,0")
      .setProperty("size","640,480")
      .getObject();
    // Fixed at 120 pixels wide in the frame's west slot, with a border layout that places Values
    // in the centre and Buttons at the south.
    Left = (javax.swing.JPanel ) addElement(new ControlPanel(),"Left")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","Main")
      .setProperty("layout","border")
      .setProperty("size","120,0")
      .setProperty("borderType","LOWERED_ETCHED")
      .getObject();
    // The grid has 11 rows by 1 column, one row for each of the 11 children added next: seven
    // number fields (xx, vv, Gamma, Force, Tolerance, Phase0, Omega) and four check boxes.
    Values = (javax.swing.JPanel ) addElement(new ControlPanel(),"Values")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Left")
      .setProperty("layout","grid:11,1,0,0")
      .getObject();
    // Editable only while _method_for_xx_editable() returns true; a value wrapped in percent signs
    // names a model method evaluated for that property. Entering a value writes x0 and then runs
    // _method_for_xx_action().
    xx = (javax.swing.JTextField ) addElement(new ControlParsedNumberField(),"xx")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Values")
      .setProperty("variable","x0")
      .setProperty("format","x = 0.##")
      .setProperty("editable","%_model._method_for_xx_editable()%")
      .setProperty("action","_model._method_for_xx_action()")
      .setProperty("tooltip","Initial elongation")
      .getObject();
    // Same pattern as the x field, for v0: editability and the post-edit action both come from
    // model methods.
    vv = (javax.swing.JTextField ) addElement(new ControlParsedNumberField(),"vv")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","v0")
      .setProperty("format","v = 0.##")
      .setProperty("editable","%_model._method_for_vv_editable()%")
      .setProperty("action","_model._method_for_vv_action()")
      .setProperty("tooltip","Initial velocity")
      .getObject();
    // Writes gamma, shown with three decimals. Editability is decided by a model method.
    Gamma = (javax.swing.JTextField ) addElement(new ControlParsedNumberField(),"Gamma")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","gamma")
      .setProperty("format","$\\gamma$ = 0.###")
      .setProperty("editable","%_model._method_for_Gamma_editable()%")
      .setProperty("action","_model._method_for_Gamma_action()")
      .setProperty("tooltip","Damping coefficient")
      .getObject();
    // Writes f, shown with three decimals. Like the fields above, it has its own editable and
    // action methods.
    Force = (javax.swing.JTextField ) addElement(new ControlParsedNumberField(),"Force")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","f")
      .setProperty("format","f = 0.###")
      .setProperty("editable","%_model._method_for_Force_editable()%")
      .setProperty("action","_model._method_for_Force_action()")
      .setProperty("tooltip","Amplitude of external force")
      .getObject();
    // Unlike the fields above, Tolerance sets neither editable nor action. An edit therefore only
    // writes tol, with no model method run for it.
    Tolerance = (javax.swing.JTextField ) addElement(new ControlParsedNumberField(),"Tolerance")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","tol")
      .setProperty("format","tol = 0.##E0")
      .setProperty("tooltip","Tolerance in integration method")
      .getObject();
    // Shows and writes phaseDegrees, not phase0 or phi. Any conversion from this angle to the
    // section phase happens in _method_for_Phase0_action().
    Phase0 = (javax.swing.JTextField ) addElement(new ControlParsedNumberField(),"Phase0")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","phaseDegrees")
      .setProperty("format","$\\phi$ = 0.###")
      .setProperty("editable","%_model._method_for_Phase0_editable()%")
      .setProperty("action","_model._method_for_Phase0_action()")
      .setProperty("tooltip","The first Poincaré section is t = phi (in degrees)")
      .getObject();
    // Writes omega with no editable or action property. The value is only stored in the model.
    Omega = (javax.swing.JTextField ) addElement(new ControlParsedNumberField(),"Omega")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","omega")
      .setProperty("format","$\\Omega$ = 0.##")
      .setProperty("tooltip","Angular velocity of presentation")
      .getObject();
    // Only turning the box off runs a model method (actionoff). Turning it on just sets showOrbit,
    // which also starts the Orbit trace recording.
    ShowOrbit = (javax.swing.JCheckBox ) addElement(new ControlCheckBox(),"ShowOrbit")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","showOrbit")
      .setProperty("text","Orbit")
      .setProperty("mnemonic","o")
      .setProperty("actionoff","_model._method_for_ShowOrbit_actionoff()")
      .setProperty("foreground","blue")
      .setProperty("tooltip","Show orbit projection")
      .getObject();
    // Every toggle runs _method_for_ShowPoincare_action(). The same showPoincare variable controls
    // the visibility of all three section planes.
    ShowPoincare = (javax.swing.JCheckBox ) addElement(new ControlCheckBox(),"ShowPoincare")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","showPoincare")
      .setProperty("text","Sections")
      .setProperty("mnemonic","e")
      .setProperty("action","_model._method_for_ShowPoincare_action()")
      .setProperty("foreground","red")
      .setProperty("tooltip","Show Poincaré sections")
      .getObject();
    // Sets showAxes with no action. That variable directly controls AxisPhase and the Phase
    // circle, while the section arrows get their visibility from model methods.
    ShowAxes = (javax.swing.JCheckBox ) addElement(new ControlCheckBox(),"ShowAxes")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","showAxes")
      .setProperty("text","Axes")
      .setProperty("mnemonic","a")
      .setProperty("foreground","0,128,0,255")
      .setProperty("tooltip","Show axes")
      .getObject();
    // No element binds showLabels directly. The label texts take visibility from
    // _method_for_Label*_visible() and _method_for_PhaseLabel_visible().
    ShowLabels = (javax.swing.JCheckBox ) addElement(new ControlCheckBox(),"ShowLabels")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","showLabels")
      .setProperty("text","Labels")
      .setProperty("mnemonic","l")
      .setProperty("foreground","magenta")
      .setProperty("tooltip","Show section phase")
      .getObject();
    // The grid has 4 rows by 1 column, matching the four buttons added next.
    Buttons = (javax.swing.JPanel ) addElement(new ControlPanel(),"Buttons")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Left")
      .setProperty("layout","grid:4,1,0,0")
      .getObject();
    // Two-state button bound to _isPaused, which propagateValues refreshes on every call. The play
    // image and actionOn apply in one state, and the pause image and actionOff in the other.
    startButton = (javax.swing.JButton ) addElement(new ControlTwoStateButton(),"startButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Buttons")
      .setProperty("variable","_isPaused")
      .setProperty("tooltip","Start and stop the simulation.")
      .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
      .setProperty("mnemonicOn","g")
      .setProperty("actionOn","_model._method_for_startButton_actionOn()")
      .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")
      .setProperty("mnemonicOff","s")
      .setProperty("actionOff","_model._method_for_startButton_actionOff()")
      .getObject();
    // Enabled through _isPaused, so it can only be clicked while that value is true.
    continueButton = (javax.swing.JButton ) addElement(new ControlButton(),"continueButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Buttons")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/continue.gif")
      .setProperty("mnemonic","c")
      .setProperty("enabled","_isPaused")
      .setProperty("action","_model._method_for_continueButton_action()")
      .setProperty("tooltip","Continue previous simulation")
      .getObject();
    // Runs the model's reset method. Restoring element properties is handled separately by reset()
    // in this class.
    resetButton = (javax.swing.JButton ) addElement(new ControlButton(),"resetButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Buttons")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty("mnemonic","r")
      .setProperty("action","_model._method_for_resetButton_action()")
      .setProperty("tooltip","Resets the initial conditions.")
      .getObject();
    // Runs the model's erase method for the display.
    Clear = (javax.swing.JButton ) addElement(new ControlButton(),"Clear")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Buttons")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/erase.gif")
      .setProperty("mnemonic","c")
      .setProperty("action","_model._method_for_Clear_action()")
      .setProperty("tooltip","Erase display")
      .getObject();
    // Autoscales all three axes. The viewing angles are bound to the model variables alpha and
    // beta, so changes made with the mouse and by the model share those two values.
    Phase_space = (org.opensourcephysics.displayejs.DrawingPanel3D ) addElement(new ControlDrawingPanel3D(),"Phase_space")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Main")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("autoscaleZ","true")
      .setProperty("alpha","alpha")
      .setProperty("beta","beta")
      .setProperty("zoom","1.0")
      .setProperty("panx","5")
      .setProperty("pany","22")
      .setProperty("decoration","NONE")
      .setProperty("background","white")
      .setProperty("tooltip","Use the mouse to change the projection")
      .getObject();
    // Plane centred at (0, 0, -1.5), 4 by 3 in size, spanned by OX1 and OZ. It is not interactive
    // and is shown only while showPoincare is true.
    Section1 = (org.opensourcephysics.displayejs.InteractivePlane ) addElement(new ControlPlane(),"Section1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Phase_space")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","-1.5")
      .setProperty("sizex","4")
      .setProperty("sizey","3")
      .setProperty("visible","showPoincare")
      .setProperty("enabled","false")
      .setProperty("direction1","OX1")
      .setProperty("direction2","OZ")
      .setProperty("secondaryColor","255,255,0,16")
      .getObject();
    // Same plane as Section1 except that its first direction is OX2.
    Section2 = (org.opensourcephysics.displayejs.InteractivePlane ) addElement(new ControlPlane(),"Section2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Phase_space")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","-1.5")
      .setProperty("sizex","4")
      .setProperty("sizey","3")
      .setProperty("visible","showPoincare")
      .setProperty("enabled","false")
      .setProperty("direction1","OX2")
      .setProperty("direction2","OZ")
      .setProperty("secondaryColor","255,255,0,16")
      .getObject();
    // Same plane again, with OX3 as its first direction.
    Section3 = (org.opensourcephysics.displayejs.InteractivePlane ) addElement(new ControlPlane(),"Section3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Phase_space")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","-1.5")
      .setProperty("sizex","4")
      .setProperty("sizey","3")
      .setProperty("visible","showPoincare")
      .setProperty("enabled","false")
      .setProperty("direction1","OX3")
      .setProperty("direction2","OZ")
      .setProperty("secondaryColor","255,255,0,16")
      .getObject();
    // Vertical arrow from (0, 0, 2.5) with length 0.5 along z, so it reaches z = 3.0 above the
    // phase circle. It is shown while showAxes is true.
    AxisPhase = (org.opensourcephysics.displayejs.InteractiveArrow ) addElement(new ControlArrow(),"AxisPhase")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Phase_space")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","2.5")
      .setProperty("sizex","0")
      .setProperty("sizey","0")
      .setProperty("sizez",".5")
      .setProperty("visible","showAxes")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .setProperty("color","magenta")
      .setProperty("secondaryColor","magenta")
      .getObject();
    // Starts at (x1, y1, 0). Its horizontal extent and visibility come from model methods, so both
    // can follow the first section's orientation.
    Axisx1 = (org.opensourcephysics.displayejs.InteractiveArrow ) addElement(new ControlArrow(),"Axisx1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Phase_space")
      .setProperty("x","x1")
      .setProperty("y","y1")
      .setProperty("z","0")
      .setProperty("sizex","%_model._method_for_Axisx1_sizex()%")
      .setProperty("sizey","%_model._method_for_Axisx1_sizey()%")
      .setProperty("sizez","0")
      .setProperty("visible","%_model._method_for_Axisx1_visible()%")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .setProperty("color","0,128,0,255")
      .setProperty("secondaryColor","0,128,0,255")
      .getObject();
    // Shares Axisx1's origin and points one unit along z, the coordinate the Orbit trace takes
    // from v.
    Axisv1 = (org.opensourcephysics.displayejs.InteractiveArrow ) addElement(new ControlArrow(),"Axisv1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Phase_space")
      .setProperty("x","x1")
      .setProperty("y","y1")
      .setProperty("z","0")
      .setProperty("sizex","0")
      .setProperty("sizey","0")
      .setProperty("sizez","1")
      .setProperty("visible","%_model._method_for_Axisv1_visible()%")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .setProperty("color","0,128,0,255")
      .setProperty("secondaryColor","0,128,0,255")
      .getObject();
    // Second section's horizontal arrow, starting at (x2, y2, 0) and sized by model methods.
    Axisx2 = (org.opensourcephysics.displayejs.InteractiveArrow ) addElement(new ControlArrow(),"Axisx2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Phase_space")
      .setProperty("x","x2")
      .setProperty("y","y2")
      .setProperty("z","0")
      .setProperty("sizex","%_model._method_for_Axisx2_sizex()%")
      .setProperty("sizey","%_model._method_for_Axisx2_sizey()%")
      .setProperty("sizez","0")
      .setProperty("visible","%_model._method_for_Axisx2_visible()%")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .setProperty("color","0,128,0,255")
      .setProperty("secondaryColor","0,128,0,255")
      .getObject();
    // Unit vertical arrow at the second section's origin (x2, y2, 0).
    Axisv2 = (org.opensourcephysics.displayejs.InteractiveArrow ) addElement(new ControlArrow(),"Axisv2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Phase_space")
      .setProperty("x","x2")
      .setProperty("y","y2")
      .setProperty("z","0")
      .setProperty("sizex","0")
      .setProperty("sizey","0")
      .setProperty("sizez","1")
      .setProperty("visible","%_model._method_for_Axisv2_visible()%")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .setProperty("color","0,128,0,255")
      .setProperty("secondaryColor","0,128,0,255")
      .getObject();
    // Unit vertical arrow at the third section's origin (x3, y3, 0), created before its horizontal
    // partner Axisx3.
    Axisv3 = (org.opensourcephysics.displayejs.InteractiveArrow ) addElement(new ControlArrow(),"Axisv3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Phase_space")
      .setProperty("x","x3")
      .setProperty("y","y3")
      .setProperty("z","0")
      .setProperty("sizex","0")
      .setProperty("sizey","0")
      .setProperty("sizez","1")
      .setProperty("visible","%_model._method_for_Axisv3_visible()%")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .setProperty("color","0,128,0,255")
      .setProperty("secondaryColor","0,128,0,255")
      .getObject();
    // Third section's horizontal arrow, starting at (x3, y3, 0) and sized by model methods.
    Axisx3 = (org.opensourcephysics.displayejs.InteractiveArrow ) addElement(new ControlArrow(),"Axisx3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Phase_space")
      .setProperty("x","x3")
      .setProperty("y","y3")
      .setProperty("z","0")
      .setProperty("sizex","%_model._method_for_Axisx3_sizex()%")
      .setProperty("sizey","%_model._method_for_Axisx3_sizey()%")
      .setProperty("sizez","0")
      .setProperty("visible","%_model._method_for_Axisx3_visible()%")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .setProperty("color","0,128,0,255")
      .setProperty("secondaryColor","0,128,0,255")
      .getObject();
    // Circle of radius 0.5 at height 2.5, sampled at 100 points as s runs from 0 to Pi2. At s = 0
    // the point is (0.5, 0, 2.5), and the curve closes only when Pi2 covers a full turn.
    Phase = (org.opensourcephysics.displayejs.InteractivePoligon ) addElement(new ControlAnalyticCurve(),"Phase")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Phase_space")
      .setProperty("points","100")
      .setProperty("min","0.0")
      .setProperty("max","Pi2")
      .setProperty("variable","s")
      .setProperty("functionx",".5*Math.cos(s)")
      .setProperty("functiony",".5*Math.sin(s)")
      .setProperty("functionz","2.5")
      .setProperty("javaSyntax","true")
      .setProperty("color","magenta")
      .setProperty("visible","showAxes")
      .setProperty("enabled","false")
      .getObject();
    // Fixed text at (0, 0, 2.2), just below the phase circle. Its visibility comes from a model
    // method.
    PhaseLabel = (org.opensourcephysics.displayejs.InteractiveText ) addElement(new ControlText(),"PhaseLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Phase_space")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","2.2")
      .setProperty("visible","%_model._method_for_PhaseLabel_visible()%")
      .setProperty("enabled","false")
      .setProperty("text","$\\phi$")
      .setProperty("color","magenta")
      .setProperty("font","Dialog,PLAIN,14")
      .getObject();
    // Position and visibility come from model methods, and the text comes from label1 through the
    // percent-sign binding.
    Label1 = (org.opensourcephysics.displayejs.InteractiveText ) addElement(new ControlText(),"Label1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Phase_space")
      .setProperty("x","%_model._method_for_Label1_x()%")
      .setProperty("y","%_model._method_for_Label1_y()%")
      .setProperty("z","2")
      .setProperty("visible","%_model._method_for_Label1_visible()%")
      .setProperty("enabled","false")
      .setProperty("text","%label1%")
      .setProperty("color","magenta")
      .setProperty("font","Dialog,PLAIN,12")
      .getObject();
    // Same pattern as Label1, driven by label2 and its own position methods.
    Label2 = (org.opensourcephysics.displayejs.InteractiveText ) addElement(new ControlText(),"Label2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Phase_space")
      .setProperty("x","%_model._method_for_Label2_x()%")
      .setProperty("y","%_model._method_for_Label2_y()%")
      .setProperty("z","2")
      .setProperty("visible","%_model._method_for_Label2_visible()%")
      .setProperty("enabled","false")
      .setProperty("text","%label2%")
      .setProperty("color","magenta")
      .setProperty("font","Dialog,PLAIN,12")
      .getObject();
    // Same pattern as Label1, driven by label3 and its own position methods.
    Label3 = (org.opensourcephysics.displayejs.InteractiveText ) addElement(new ControlText(),"Label3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Phase_space")
      .setProperty("x","%_model._method_for_Label3_x()%")
      .setProperty("y","%_model._method_for_Label3_y()%")
      .setProperty("z","2")
      .setProperty("visible","%_model._method_for_Label3_visible()%")
      .setProperty("enabled","false")
      .setProperty("text","%label3%")
      .setProperty("color","magenta")
      .setProperty("font","Dialog,PLAIN,12")
      .getObject();
    // Plots (xx, yy, v), so the vertical axis is the velocity. Both visible and active are bound
    // to showOrbit, so while the box is off the trace is hidden and records nothing. connected
    // draws the points as one line.
    Orbit = (org.opensourcephysics.displayejs.InteractiveTrace ) addElement(new ControlTrace(),"Orbit")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Phase_space")
      .setProperty("x","xx")
      .setProperty("y","yy")
      .setProperty("z","v")
      .setProperty("visible","showOrbit")
      .setProperty("enabled","false")
      .setProperty("active","showOrbit")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("color","blue")
      .getObject();
    // elementnumber is bound to PoincareMax, and element i takes its position and visibility from
    // index i of PoincareX, PoincareY, PoincareZ and PoincareVisible. The particle size is r on
    // each of the three axes.
    Points = (org.opensourcephysics.displayejs.ElementSet ) addElement(new ControlParticleSet(),"Points")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Phase_space")
      .setProperty("elementnumber","PoincareMax")
      .setProperty("x","PoincareX")
      .setProperty("y","PoincareY")
      .setProperty("z","PoincareZ")
      .setProperty("sizex","r")
      .setProperty("sizey","r")
      .setProperty("sizez","r")
      .setProperty("visible","PoincareVisible")
      .setProperty("enabled","false")
      .setProperty("secondaryColor","red")
      .setProperty("color","red")
      .getObject();
  }

  /** Reset method */
  @Override
  public void reset() {
    // Re-applies only constant property values. Properties bound to variables or model methods,
    // such as visibility or arrow sizes, are left out here and get their values from propagation.
    getElement("Main").setProperty("title","Duffing attractor")
      .setProperty("visible","true");
    getElement("Left").setProperty("size","120,0")
      .setProperty("borderType","LOWERED_ETCHED");
    // Values and Buttons have no constant properties to restore. They are only looked up here.
    getElement("Values");
    getElement("xx").setProperty("format","x = 0.##")
      .setProperty("tooltip","Initial elongation");
    getElement("vv").setProperty("format","v = 0.##")
      .setProperty("tooltip","Initial velocity");
    getElement("Gamma").setProperty("format","$\\gamma$ = 0.###")
      .setProperty("tooltip","Damping coefficient");
    getElement("Force").setProperty("format","f = 0.###")
      .setProperty("tooltip","Amplitude of external force");
    getElement("Tolerance").setProperty("format","tol = 0.##E0")
      .setProperty("tooltip","Tolerance in integration method");
    getElement("Phase0").setProperty("format","$\\phi$ = 0.###")
      .setProperty("tooltip","The first Poincaré section is t = phi (in degrees)");
    getElement("Omega").setProperty("format","$\\Omega$ = 0.##")
      .setProperty("tooltip","Angular velocity of presentation");
    getElement("ShowOrbit").setProperty("text","Orbit")
      .setProperty("mnemonic","o")
      .setProperty("foreground","blue")
      .setProperty("tooltip","Show orbit projection");
    getElement("ShowPoincare").setProperty("text","Sections")
      .setProperty("mnemonic","e")
      .setProperty("foreground","red")
      .setProperty("tooltip","Show Poincaré sections");
    getElement("ShowAxes").setProperty("text","Axes")
      .setProperty("mnemonic","a")
      .setProperty("foreground","0,128,0,255")
      .setProperty("tooltip","Show axes");
    getElement("ShowLabels").setProperty("text","Labels")
      .setProperty("mnemonic","l")
      .setProperty("foreground","magenta")
      .setProperty("tooltip","Show section phase");
    getElement("Buttons");
    getElement("startButton").setProperty("tooltip","Start and stop the simulation.")
      .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
      .setProperty("mnemonicOn","g")
      .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")
      .setProperty("mnemonicOff","s");
    getElement("continueButton").setProperty("image","/org/opensourcephysics/resources/controls/images/continue.gif")
      .setProperty("mnemonic","c")
      .setProperty("tooltip","Continue previous simulation");
    getElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty("tooltip","Resets the initial conditions.");
    getElement("Clear").setProperty("image","/org/opensourcephysics/resources/controls/images/erase.gif")
      .setProperty("mnemonic","c")
      .setProperty("tooltip","Erase display");
    getElement("Phase_space").setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("autoscaleZ","true")
      .setProperty("zoom","1.0")
      .setProperty("panx","5")
      .setProperty("pany","22")
      .setProperty("decoration","NONE")
      .setProperty("background","white")
      .setProperty("tooltip","Use the mouse to change the projection");
    getElement("Section1").setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","-1.5")
      .setProperty("sizex","4")
      .setProperty("sizey","3")
      .setProperty("enabled","false")
      .setProperty("secondaryColor","255,255,0,16");
    getElement("Section2").setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","-1.5")
      .setProperty("sizex","4")
      .setProperty("sizey","3")
      .setProperty("enabled","false")
      .setProperty("secondaryColor","255,255,0,16");
    getElement("Section3").setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","-1.5")
      .setProperty("sizex","4")
      .setProperty("sizey","3")
      .setProperty("enabled","false")
      .setProperty("secondaryColor","255,255,0,16");
    getElement("AxisPhase").setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","2.5")
      .setProperty("sizex","0")
      .setProperty("sizey","0")
      .setProperty("sizez",".5")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .setProperty("color","magenta")
      .setProperty("secondaryColor","magenta");
    // Omits x, y, sizex, sizey and visible, which come from x1, y1 and model methods. The same
    // applies to the other horizontal section arrows.
    getElement("Axisx1").setProperty("z","0")
      .setProperty("sizez","0")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .setProperty("color","0,128,0,255")
      .setProperty("secondaryColor","0,128,0,255");
    getElement("Axisv1").setProperty("z","0")
      .setProperty("sizex","0")
      .setProperty("sizey","0")
      .setProperty("sizez","1")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .setProperty("color","0,128,0,255")
      .setProperty("secondaryColor","0,128,0,255");
    getElement("Axisx2").setProperty("z","0")
      .setProperty("sizez","0")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .setProperty("color","0,128,0,255")
      .setProperty("secondaryColor","0,128,0,255");
    getElement("Axisv2").setProperty("z","0")
      .setProperty("sizex","0")
      .setProperty("sizey","0")
      .setProperty("sizez","1")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .setProperty("color","0,128,0,255")
      .setProperty("secondaryColor","0,128,0,255");
    getElement("Axisv3").setProperty("z","0")
      .setProperty("sizex","0")
      .setProperty("sizey","0")
      .setProperty("sizez","1")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .setProperty("color","0,128,0,255")
      .setProperty("secondaryColor","0,128,0,255");
    getElement("Axisx3").setProperty("z","0")
      .setProperty("sizez","0")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .setProperty("color","0,128,0,255")
      .setProperty("secondaryColor","0,128,0,255");
    // Omits max because it is bound to Pi2, and visible because it is bound to showAxes.
    getElement("Phase").setProperty("points","100")
      .setProperty("min","0.0")
      .setProperty("variable","s")
      .setProperty("functionx",".5*Math.cos(s)")
      .setProperty("functiony",".5*Math.sin(s)")
      .setProperty("functionz","2.5")
      .setProperty("javaSyntax","true")
      .setProperty("color","magenta")
      .setProperty("enabled","false");
    getElement("PhaseLabel").setProperty("x","0")
      .setProperty("y","0")
      .setProperty("z","2.2")
      .setProperty("enabled","false")
      .setProperty("text","$\\phi$")
      .setProperty("color","magenta")
      .setProperty("font","Dialog,PLAIN,14");
    // Omits position, visibility and text, which are supplied by model methods and label1. Label2
    // and Label3 follow the same rule.
    getElement("Label1").setProperty("z","2")
      .setProperty("enabled","false")
      .setProperty("color","magenta")
      .setProperty("font","Dialog,PLAIN,12");
    getElement("Label2").setProperty("z","2")
      .setProperty("enabled","false")
      .setProperty("color","magenta")
      .setProperty("font","Dialog,PLAIN,12");
    getElement("Label3").setProperty("z","2")
      .setProperty("enabled","false")
      .setProperty("color","magenta")
      .setProperty("font","Dialog,PLAIN,12");
    getElement("Orbit").setProperty("enabled","false")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("color","blue");
    // The particle set's count, positions, sizes and visibility all come from model variables, so
    // only its fixed colours and its enabled setting are restored here.
    getElement("Points").setProperty("enabled","false")
      .setProperty("secondaryColor","red")
      .setProperty("color","red");
    // After this, any names blocked through blockVariable are released, so the next
    // propagateValues pushes every model value to the view again.
    __t_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __v_canBeChanged__ = true;
    __phase_canBeChanged__ = true;
    __gamma_canBeChanged__ = true;
    __f_canBeChanged__ = true;
    __Pi2_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __x0_canBeChanged__ = true;
    __v0_canBeChanged__ = true;
    __tol_canBeChanged__ = true;
    __rho_canBeChanged__ = true;
    __xx_canBeChanged__ = true;
    __yy_canBeChanged__ = true;
    __showOrbit_canBeChanged__ = true;
    __showAxes_canBeChanged__ = true;
    __showLabels_canBeChanged__ = true;
    __alpha_canBeChanged__ = true;
    __beta_canBeChanged__ = true;
    __omega_canBeChanged__ = true;
    __label1_canBeChanged__ = true;
    __label2_canBeChanged__ = true;
    __label3_canBeChanged__ = true;
    __phase0_canBeChanged__ = true;
    __phi_canBeChanged__ = true;
    __phaseDegrees_canBeChanged__ = true;
    __N_canBeChanged__ = true;
    __epsPoincare_canBeChanged__ = true;
    __showPoincare_canBeChanged__ = true;
    __nPoincare_canBeChanged__ = true;
    __PoincareMax_canBeChanged__ = true;
    __PoincareX_canBeChanged__ = true;
    __PoincareY_canBeChanged__ = true;
    __PoincareZ_canBeChanged__ = true;
    __PoincareVisible_canBeChanged__ = true;
    __r_canBeChanged__ = true;
    __OX1_canBeChanged__ = true;
    __OX2_canBeChanged__ = true;
    __OX3_canBeChanged__ = true;
    __OZ_canBeChanged__ = true;
    __x1_canBeChanged__ = true;
    __y1_canBeChanged__ = true;
    __x2_canBeChanged__ = true;
    __y2_canBeChanged__ = true;
    __x3_canBeChanged__ = true;
    __y3_canBeChanged__ = true;
    // The superclass reset runs last, after the element properties and every flag have been
    // restored.
    super.reset();
  }

}
