/*
 * Checks Duffing_attractor's numbers by calling _initialize and _step directly on the event
 * thread, so step counts are exact and no play loop runs.
 */
package users.ehu.jma.chaos.Duffing_attractor_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The model as the program starts it: initial values, integration and the Poincaré sections. */
class Duffing_attractorTest extends ProgramTest {

  @Test
  void startShowsTheInitialValues() throws Exception {
    assertEquals("Duffing attractor", onEdt(() -> ((javax.swing.JFrame) model._view.Main).getTitle()));
    assertEquals("x = 1", onEdt(() -> model._view.xx.getText()));
    assertEquals("tol = 1E-5", onEdt(() -> model._view.Tolerance.getText()));
    assertEquals("240\u00B0", model.label3);
    assertEquals(model.phase0, model.t);
  }

  @Test
  void withoutDampingAndForceTheEnergyStays() throws Exception {
    onEdt(() -> {
      // With gamma = 0 and f = 0 the oscillator is conservative: H = v²/2 − x²/2 + x⁴/4 has dH/dt
      // = v(x − x³) + (x³ − x)v = 0, so only integrator error can move it over these five force
      // periods.
      model.gamma = 0;
      model.f = 0;
      model.x0 = 0.5;
      model.v0 = 0.8;
      model._initialize();
      double start = energy();
      for (int i = 0; i < 5 * model.N; i++) model._step();
      assertEquals(start, energy(), 20 * model.tol);
      assertEquals(model.phase0 + 5 * model.Pi2, model.t, 1e-9);
      return null;
    });
  }

  private double energy() {
    return model.v * model.v / 2 - model.x * model.x / 2 + Math.pow(model.x, 4) / 4;
  }

  @Test
  void eachPeriodKeepsOnePointInEachSection() throws Exception {
    onEdt(() -> {
      model.phaseDegrees = 30;
      model._initialize();
      assertEquals("30\u00B0", model.label1);
      assertEquals("270\u00B0", model.label3);
      int periods = 4;
      for (int i = 0; i < periods * model.N; i++) model._step();
      // Four periods store 3 × 4 = 12 points at indices 0 to 11 and none beyond.
      assertEquals(3 * periods, model.nPoincare);
      for (int i = 0; i < model.PoincareMax; i++) assertEquals(i < 3 * periods, model.PoincareVisible[i]);
      for (int i = 0; i < 3 * periods; i++) {
        // t starts on the first section but that start is never stored, so point 0 lies on the
        // second section and point i on section (i + 1) mod 3.
        double[] section = new double[][] { model.OX1, model.OX2, model.OX3 }[(i + 1) % 3];
        double along = model.PoincareX[i] * section[0] + model.PoincareY[i] * section[1];
        double across = model.PoincareY[i] * section[0] - model.PoincareX[i] * section[1];
        assertTrue(along > 0, "point " + i + " lies on its half-plane");
        // A stored point is (rho + x) times its section's direction, so along equals rho + x and
        // across is 0.
        assertEquals(0, across, 1e-9);
      }
      return null;
    });
  }

  @Test
  void theSectionPointsWrapAtPoincareMax() throws Exception {
    onEdt(() -> {
      // Starting from index 999, one period stores 3 points at 999, 0 and 1, leaving nPoincare at
      // 2.
      model.nPoincare = model.PoincareMax - 1;
      for (int i = 0; i < model.N; i++) model._step();
      assertEquals(2, model.nPoincare);
      assertTrue(model.PoincareVisible[model.PoincareMax - 1] && model.PoincareVisible[0] && model.PoincareVisible[1]);
      return null;
    });
  }

  @Test
  void withoutSectionsNoPointIsKept() throws Exception {
    onEdt(() -> {
      model.showPoincare = false;
      for (int i = 0; i < model.N; i++) model._step();
      assertEquals(0, model.nPoincare);
      return null;
    });
  }
}
