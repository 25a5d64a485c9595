package users.ehu.jma.chaos.Duffing_attractor_pkg;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Arrays;

import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.nonstiff.DormandPrince54Integrator;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Model of the Duffing oscillator x'' + gamma x' - x + x^3 = f cos t. The forcing phase turns around
 * the vertical axis of the picture and the velocity is the height; three Poincaré sections, 120
 * degrees apart, keep the points where the orbit crosses them.
 */
public class Duffing_attractor extends Model {

  public Duffing_attractorSimulation _simulation=null;
  public Duffing_attractorView _view=null;
  /** The applet that started the model, or null in a standalone start. */
  private LauncherApplet _applet=null;

  // Variables of the model
  public double t; // time, which is also the phase of the force
  public double x; // elongation
  public double v; // velocity
  public double phase; // t mod 2π
  public double gamma; // damping coefficient
  public double f; // amplitude of the external force
  public double Pi2; // 2π
  public double dt; // time between two displays
  public double x0; // initial elongation
  public double v0; // initial velocity
  public double tol; // tolerance of the integrator
  public double rho; // distance from the vertical axis to x = 0
  public double xx; // horizontal coordinates of the orbit in the picture
  public double yy;
  public boolean showOrbit;
  public boolean showAxes;
  public boolean showLabels;
  public double alpha; // projection angles
  public double beta;
  public double omega; // turning speed of the picture
  public String label1; // phases of the sections, in degrees
  public String label2;
  public String label3;
  public double phase0; // phase of the first section, in radians
  public double phi; // phase measured from the first section
  public double phaseDegrees; // phase of the first section, in degrees
  public int N; // displays in a period of the force
  public double epsPoincare; // how near phi must be to a section
  public boolean showPoincare;
  public int nPoincare; // where the next section point goes
  public int PoincareMax; // how many section points are kept
  public double[] PoincareX;
  public double[] PoincareY;
  public double[] PoincareZ;
  public boolean[] PoincareVisible;
  public double r; // size of a section point
  public double[] OX1; // directions of the sections
  public double[] OX2;
  public double[] OX3;
  public double[] OZ;
  public double x1; // where the axes of each section start
  public double y1;
  public double x2;
  public double y2;
  public double x3;
  public double y3;

  /** dx/dt = v, dv/dt = -gamma v + x - x^3 + f cos t */
  private final FirstOrderDifferentialEquations _duffing = new FirstOrderDifferentialEquations() {
    public int getDimension() { return 2; }
    public void computeDerivatives(double _t, double[] _y, double[] _yDot) {
      _yDot[0] = _y[1];
      _yDot[1] = -gamma*_y[1] + _y[0] - _y[0]*_y[0]*_y[0] + f*Math.cos(_t);
    }
  };

  public static void main(String[] args) {
    ResourceLoader.addSearchPath("users/ehu/jma/chaos/");
    _addHtmlPageInfo("Introduction", "_default_", "Introduction", "./Duffing_attractor_Intro 1.html");
    _addHtmlPageInfo("Activities", "_default_", "Activities", "./Duffing_attractor_Intro 2.html");
    _addHtmlPageInfo("Author", "_default_", "Author", "./Duffing_attractor_Intro 3.html");
    new Duffing_attractor(null, null, null, null, args, true);
  }

  public Duffing_attractor(String _replaceName, Frame _replaceOwnerFrame, URL _codebase, LauncherApplet _anApplet, String[] _args, boolean _allowAutoplay) {
    _applet = _anApplet;
    new Duffing_attractorSimulation(this, _replaceName, _replaceOwnerFrame, _codebase, _allowAutoplay);
  }

  public Simulation _getSimulation() { return _simulation; }

  public View _getView() { return _view; }

  public boolean _isApplet() { return _applet != null; }

  public LauncherApplet _getApplet() { return _applet; }

  public int _getPreferredStepsPerDisplay() { return 1; }

  public void _reset() { _simulation.reset(); }

  public void _onExit() { _simulation.pause(); }

  public void _resetModel() {
    x0 = 1;
    v0 = 0;
    gamma = 0.25;
    f = 0.3;
    tol = 1.0e-5;
    phaseDegrees = 0;
    omega = 0.1;
    Pi2 = 2*Math.PI;
    N = 60;
    dt = Pi2/N;
    rho = 2;
    r = 0.02;
    PoincareMax = 1000;
    PoincareX = new double[PoincareMax];
    PoincareY = new double[PoincareMax];
    PoincareZ = new double[PoincareMax];
    PoincareVisible = new boolean[PoincareMax];
    nPoincare = 0;
    epsPoincare = 1.0e-6;
    showOrbit = true;
    showPoincare = true;
    showAxes = true;
    showLabels = true;
    OX1 = new double[3];
    OX2 = new double[3];
    OX3 = new double[3];
    OZ = new double[] {0, 0, 1};
    // The sections are seen from above, at a slant
    alpha = -0.5;
    beta = 0.8;
  }

  public void _initialize() {
    phase0 = phaseDegrees*Pi2/360;
    double[][] _directions = {OX1, OX2, OX3};
    String[] _labels = new String[3];
    for (int i = 0; i < 3; i++) {
      double _theta = phase0 + i*Pi2/3;
      _directions[i][0] = Math.cos(_theta);
      _directions[i][1] = Math.sin(_theta);
      _labels[i] = new DecimalFormat("0.#").format(_mod(phaseDegrees + i*120, 360)) + "\u00B0";
    }
    x1 = rho*OX1[0]; y1 = rho*OX1[1];
    x2 = rho*OX2[0]; y2 = rho*OX2[1];
    x3 = rho*OX3[0]; y3 = rho*OX3[1];
    label1 = _labels[0];
    label2 = _labels[1];
    label3 = _labels[2];
    t = phase0;
    x = x0;
    v = v0;
    _toPicture();
    _clearOrbit();
    _clearPoints();
  }

  public void _step() {
    double[] _y = {x, v};
    // A tolerance of 0 would make the integrator's step size 0/0 and its loop endless; the
    // precision of a double is the finest tolerance it can take
    double _tol = tol == 0 ? Math.ulp(1.0) : tol;
    new DormandPrince54Integrator(1.0e-10, dt, _tol, _tol).integrate(_duffing, t, _y, t + dt, _y);
    x = _y[0];
    v = _y[1];
    t += dt;
    _toPicture();
    alpha += omega*dt;
    // N is a multiple of 3, so the steps land on the sections
    double _sections = phi/(Pi2/3);
    if (showPoincare && Math.abs(_sections - Math.rint(_sections))*Pi2/3 < epsPoincare) {
      PoincareX[nPoincare] = xx;
      PoincareY[nPoincare] = yy;
      PoincareZ[nPoincare] = v;
      PoincareVisible[nPoincare] = true;
      nPoincare = (nPoincare + 1) % PoincareMax;
    }
  }

  /** The phases and the place of the state in the picture. */
  private void _toPicture() {
    phase = _mod(t, Pi2);
    phi = _mod(phase - phase0, Pi2);
    xx = (rho + x)*Math.cos(phase);
    yy = (rho + x)*Math.sin(phase);
  }

  private static double _mod(double _a, double _b) {
    return ((_a % _b) + _b) % _b;
  }

  private void _clearOrbit() {
    _view.Orbit.clear();
  }

  private void _clearPoints() {
    nPoincare = 0;
    Arrays.fill(PoincareVisible, false);
  }

  // Methods named by the view

  public void _method_for_xx_action() { _initialize(); }

  public boolean _method_for_xx_editable() { return _simulation.isPaused(); }

  public void _method_for_vv_action() { _initialize(); }

  public boolean _method_for_vv_editable() { return _simulation.isPaused(); }

  public void _method_for_Gamma_action() { _clearPoints(); }

  public boolean _method_for_Gamma_editable() { return _simulation.isPaused(); }

  public void _method_for_Force_action() { _clearPoints(); }

  public boolean _method_for_Force_editable() { return _simulation.isPaused(); }

  public void _method_for_Phase0_action() { _initialize(); }

  public boolean _method_for_Phase0_editable() { return _simulation.isPaused(); }

  public void _method_for_ShowOrbit_actionoff() { _clearOrbit(); }

  public void _method_for_ShowPoincare_action() { _clearPoints(); }

  public void _method_for_startButton_actionOn() {
    _initialize();
    _simulation.play();
  }

  public void _method_for_startButton_actionOff() { _simulation.pause(); }

  public void _method_for_continueButton_action() { _simulation.play(); }

  public void _method_for_resetButton_action() { _reset(); }

  public void _method_for_Clear_action() {
    _clearOrbit();
    _clearPoints();
  }

  public double _method_for_Axisx1_sizex() { return OX1[0]; }

  public double _method_for_Axisx1_sizey() { return OX1[1]; }

  public boolean _method_for_Axisx1_visible() { return showAxes && showPoincare; }

  public boolean _method_for_Axisv1_visible() { return showAxes && showPoincare; }

  public double _method_for_Axisx2_sizex() { return OX2[0]; }

  public double _method_for_Axisx2_sizey() { return OX2[1]; }

  public boolean _method_for_Axisx2_visible() { return showAxes && showPoincare; }

  public boolean _method_for_Axisv2_visible() { return showAxes && showPoincare; }

  public double _method_for_Axisx3_sizex() { return OX3[0]; }

  public double _method_for_Axisx3_sizey() { return OX3[1]; }

  public boolean _method_for_Axisx3_visible() { return showAxes && showPoincare; }

  public boolean _method_for_Axisv3_visible() { return showAxes && showPoincare; }

  public boolean _method_for_PhaseLabel_visible() { return showLabels && showAxes; }

  public double _method_for_Label1_x() { return (rho + 1)*OX1[0]; }

  public double _method_for_Label1_y() { return (rho + 1)*OX1[1]; }

  public boolean _method_for_Label1_visible() { return showLabels && showPoincare; }

  public double _method_for_Label2_x() { return (rho + 1)*OX2[0]; }

  public double _method_for_Label2_y() { return (rho + 1)*OX2[1]; }

  public boolean _method_for_Label2_visible() { return showLabels && showPoincare; }

  public double _method_for_Label3_x() { return (rho + 1)*OX3[0]; }

  public double _method_for_Label3_y() { return (rho + 1)*OX3[1]; }

  public boolean _method_for_Label3_visible() { return showLabels && showPoincare; }

}
