/*
 * Drives the left panel's buttons, fields and check boxes through Swing calls on the event thread,
 * then checks the model's fields and whether the simulation plays or pauses. Each test acts on the
 * event thread, lets the play loop run while waitFor polls, and reads back on the event thread.
 * The last test runs this class's main in a second JVM so that the window can be closed while
 * playing.
 */
package users.ehu.jma.chaos.Duffing_attractor_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The left panel's controls, used as a person would, and the simulation loop behind them. */
class ControlsTest extends ProgramTest {

  @Test
  void startPlaysANewOrbitAndPauses() throws Exception {
    onEdt(() -> {
      // x is moved away from x0 first so the start click can be seen to restart the orbit: its
      // action calls _initialize, which puts x back at x0 = 1.
      model.x = 0.3;
      view.startButton.doClick();
      assertTrue(model._simulation.isPlaying());
      assertEquals(1, model.x, 0.1);
      return null;
    });
    // waitFor gives up silently after 20 s, so the next block asserts the same condition again to
    // make a timeout fail the test.
    waitFor(() -> model.t > model.phase0 + model.dt);
    onEdt(() -> {
      assertTrue(model.t > model.phase0 + model.dt);
      // While playing, xx is locked because its editable method returns isPaused, whereas
      // Tolerance is expected to stay editable.
      assertFalse(view.xx.isEditable());
      assertTrue(view.Tolerance.isEditable());
      assertFalse(view.continueButton.isEnabled());
      // The start button toggles: this second click runs its off action, which pauses.
      view.startButton.doClick();
      assertTrue(model._simulation.isPaused());
      assertTrue(view.xx.isEditable() && view.continueButton.isEnabled());
      return null;
    });
  }

  @Test
  void continuePlaysOnFromTheCurrentState() throws Exception {
    playUntil(() -> model.t > model.phase0);
    double paused = onEdt(() -> model.t);
    onEdt(() -> {
      view.continueButton.doClick();
      assertTrue(model._simulation.isPlaying());
      // Exact equality holds because continue only plays and does not call _initialize, so t is
      // still the paused value.
      assertEquals(paused, model.t);
      return null;
    });
    waitFor(() -> model.t > paused);
    onEdt(() -> {
      assertTrue(model.t > paused);
      return null;
    });
  }

  @Test
  void resetBringsBackTheInitialValues() throws Exception {
    onEdt(() -> {
      model.gamma = 0.1;
      model.x0 = 0.2;
      view.startButton.doClick();
      return null;
    });
    waitFor(() -> model.t > model.phase0);
    onEdt(() -> {
      view.resetButton.doClick();
      assertTrue(model._simulation.isPaused());
      assertEquals(0.25, model.gamma);
      assertEquals(1, model.x0);
      // The expected values are those of _resetModel, replacing the changes made before start, and
      // the cleared trace keeps only the initial point.
      assertEquals(model.phase0, model.t);
      assertEquals("x = 1", view.xx.getText());
      assertEquals(1, view.Orbit.getNumberOfPoints());
      return null;
    });
  }

  @Test
  void clearErasesTheTraceAndThePointsOnly() throws Exception {
    playUntil(() -> model.nPoincare > 0);
    onEdt(() -> {
      double t = model.t;
      assertTrue(model.nPoincare > 0 && view.Orbit.getNumberOfPoints() > 1);
      view.Clear.doClick();
      assertEquals(0, model.nPoincare);
      for (boolean visible : model.PoincareVisible) assertFalse(visible);
      assertEquals(1, view.Orbit.getNumberOfPoints());
      // Clear runs only _clearOrbit and _clearPoints, so the state and t carry on from where they
      // were.
      assertEquals(t, model.t);
      return null;
    });
  }

  @Test
  void aNumberFieldSetsItsVariableAndRunsItsAction() throws Exception {
    onEdt(() -> {
      view.xx.setText("x = -0.5");
      view.xx.postActionEvent();
      // The field reads its number after the "x = " prefix, and the xx action calls _initialize,
      // so x follows x0 at once.
      assertEquals(-0.5, model.x0);
      assertEquals(-0.5, model.x);
      assertEquals("x = -0.5", view.xx.getText());
      view.Omega.setText("0.25");
      view.Omega.postActionEvent();
      assertEquals(0.25, model.omega);
      assertEquals("\u03A9 = 0.25", view.Omega.getText());
      view.Tolerance.setText("0");
      view.Tolerance.postActionEvent();
      // A tolerance of 0 is taken as typed; the step below shows the model still finishes one step
      // with it and moves t by exactly dt.
      assertEquals(0, model.tol);
      return null;
    });
    // Paused, the model is stepped here, where a step that does not end can be stopped
    assertTimeoutPreemptively(Duration.ofSeconds(10), model::_step);
    assertEquals(model.phase0 + model.dt, model.t, 1e-12);
  }

  @Test
  void aParameterErasesTheSectionPoints() throws Exception {
    onEdt(() -> {
      // With N = 60, phi reaches 2π/3 at step 20, so these steps store three section points, the
      // first at index 0.
      for (int i = 0; i < model.N; i++) model._step();
      assertTrue(model.PoincareVisible[0]);
      view.Force.setText("f = 0.2");
      view.Force.postActionEvent();
      assertEquals(0.2, model.f);
      assertEquals(0, model.nPoincare);
      assertFalse(model.PoincareVisible[0]);
      return null;
    });
  }

  @Test
  void textThatIsNoNumberLeavesTheVariable() throws Exception {
    onEdt(() -> {
      view.Gamma.setText("fast");
      view.Gamma.postActionEvent();
      assertEquals(0.25, model.gamma);
      assertEquals("\u03B3 = 0.25", view.Gamma.getText());
      return null;
    });
  }

  @Test
  void typingKeepsTheModelFromOverwritingTheField() throws Exception {
    onEdt(() -> {
      // A typed key marks the field as being edited, so the refresh after the model change below
      // must not overwrite the typed text; only the action event stores it.
      view.Force.dispatchEvent(new KeyEvent(view.Force, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '5'));
      view.Force.setText("f = 0.35");
      model.f = 0.4;
      model._simulation.updateAfterModelAction();
      assertEquals("f = 0.35", view.Force.getText());
      view.Force.postActionEvent();
      assertEquals(0.35, model.f);
      return null;
    });
  }

  @Test
  void checkBoxesSetTheirFlagsAndRunTheirActions() throws Exception {
    playUntil(() -> model.nPoincare > 0);
    onEdt(() -> {
      view.ShowPoincare.doClick();
      assertFalse(model.showPoincare);
      assertEquals(0, model.nPoincare);
      // Hiding the sections clears the points but keeps the trace; hiding the orbit then empties
      // the trace entirely, unlike Clear, which leaves one point.
      assertTrue(view.Orbit.getNumberOfPoints() > 1);
      view.ShowOrbit.doClick();
      assertFalse(model.showOrbit);
      assertEquals(0, view.Orbit.getNumberOfPoints());
      return null;
    });
  }

  /** Run in a JVM of its own by the test below: starts the program, plays and closes the window. */
  public static void main(String[] args) throws Exception {
    // The shutdown hook prints the playing state as this JVM ends, which is how the parent test
    // reads it.
    Duffing_attractor model = onEdt(() -> new Duffing_attractor(null, null, null, null, null, true));
    Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out.println("playing " + model._simulation.isPlaying())));
    // Playing and closing in one event-thread task makes the close arrive while the simulation is
    // playing.
    SwingUtilities.invokeAndWait(() -> {
      model._simulation.play();
      JFrame main = (JFrame) model._view.Main;
      main.dispatchEvent(new java.awt.event.WindowEvent(main, java.awt.event.WindowEvent.WINDOW_CLOSING));
    });
  }

  @Test
  void closingTheWindowPausesAndEndsTheProgram() throws Exception {
    // The child gets this JVM's class path, and its error stream is merged, so any stray message
    // would break the exact output checked below.
    Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
        System.getProperty("java.class.path"), ControlsTest.class.getName()).redirectErrorStream(true).start();
    assertTrue(process.waitFor(60, TimeUnit.SECONDS));
    assertEquals(0, process.exitValue());
    assertEquals("playing false", new String(process.getInputStream().readAllBytes()).trim());
  }
}
