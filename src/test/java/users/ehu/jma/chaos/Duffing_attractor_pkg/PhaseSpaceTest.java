/*
 * Checks the phase-space picture against the model: the orbit and section points drawn while
 * playing, the angle alpha shared both ways between model and view, the check boxes' visibility
 * and the sections placed by the phase field.
 */
package users.ehu.jma.chaos.Duffing_attractor_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

/** The 3D phase space as the program draws it. */
class PhaseSpaceTest extends ProgramTest {

  @Test
  void playingDrawsTheOrbitAndTheSectionPoints() throws Exception {
    // alpha is read before start; start's _initialize resets t to phase0 but leaves alpha, and
    // each step adds omega·dt, so alpha grows by omega times the elapsed t.
    double alpha = model.alpha;
    playUntil(() -> model.nPoincare > 0);
    onEdt(() -> {
      // With N = 60 the first section point comes at step 20, so at least 20 orbit points exist by
      // then.
      assertTrue(view.Orbit.getNumberOfPoints() >= 20);
      assertTrue(model.nPoincare > 0);
      assertEquals(alpha + model.omega * (model.t - model.phase0), model.alpha, 1e-9);
      assertEquals(model.alpha, view.Phase_space.alpha);
      BufferedImage image = new BufferedImage(view.Phase_space.getWidth(), view.Phase_space.getHeight(), BufferedImage.TYPE_INT_RGB);
      view.Phase_space.paint(image.getGraphics());
      Point2D.Double point = view.Phase_space.project(new double[] { model.PoincareX[0], model.PoincareY[0], model.PoincareZ[0] });
      // The view is painted into an off-screen image, and the pixel at the projected first section
      // point must be red.
      assertEquals(Color.red.getRGB(), image.getRGB((int) point.x, (int) point.y));
      return null;
    });
  }

  @Test
  void aDragTurnsTheProjectionAndWritesItToTheModel() throws Exception {
    onEdt(() -> {
      double alpha = model.alpha, beta = model.beta;
      view.Phase_space.dispatchEvent(new MouseEvent(view.Phase_space, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, 100, 100, 1, false, MouseEvent.BUTTON1));
      view.Phase_space.dispatchEvent(new MouseEvent(view.Phase_space, MouseEvent.MOUSE_DRAGGED, 0, MouseEvent.BUTTON1_DOWN_MASK, 130, 80, 0, false));
      assertNotEquals(alpha, model.alpha);
      assertNotEquals(beta, model.beta);
      // After the drag the view has written its new angles back into the model's fields.
      assertEquals(view.Phase_space.alpha, model.alpha);
      assertEquals(view.Phase_space.beta, model.beta);
      return null;
    });
  }

  @Test
  void theCheckBoxesShowAndHideTheirElements() throws Exception {
    onEdt(() -> {
      assertTrue(view.Axisx1.visible && view.Axisv3.visible && view.AxisPhase.visible && view.Phase.visible && view.PhaseLabel.visible);
      view.ShowAxes.doClick();
      // ShowAxes alone hides these; Label1 stays because it follows showLabels and showPoincare
      // instead.
      assertFalse(view.Axisx1.visible || view.Axisv3.visible || view.AxisPhase.visible || view.Phase.visible || view.PhaseLabel.visible);
      assertTrue(view.Label1.visible && view.Section2.visible);
      view.ShowPoincare.doClick();
      assertFalse(view.Label1.visible || view.Section2.visible);
      return null;
    });
  }

  @Test
  void phaseMovesTheSectionsAndTheirLabels() throws Exception {
    onEdt(() -> {
      view.Phase0.setText("90");
      view.Phase0.postActionEvent();
      // 90° gives phase0 = π/2, so OX1 = (cos π/2, sin π/2) = (0, 1) and Label1 sits at y = (rho +
      // 1) × 1 = 3.
      assertEquals(0, view.Section1.direction1[0], 1e-12);
      assertEquals(1, view.Section1.direction1[1], 1e-12);
      assertEquals(3, view.Label1.y, 1e-12);
      assertEquals("90\u00B0", view.Label1.text);
      assertEquals(model.phase0, model.t);
      return null;
    });
  }
}
