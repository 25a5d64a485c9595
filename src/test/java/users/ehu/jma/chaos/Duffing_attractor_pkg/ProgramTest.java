package users.ehu.jma.chaos.Duffing_attractor_pkg;

import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** Starts the program before each test as its main does, closes it after, and runs code on the event thread. */
abstract class ProgramTest {
  protected Duffing_attractor model;
  protected Duffing_attractorView view;

  @BeforeEach
  void start() throws Exception {
    model = onEdt(() -> new Duffing_attractor(null, null, null, null, null, true));
    view = model._view;
  }

  @AfterEach
  void close() throws Exception {
    onEdt(() -> {
      if (model != null) model._simulation.pause();
      for (Window window : Window.getWindows()) window.dispose();
      return null;
    });
  }

  static <T> T onEdt(Callable<T> code) throws Exception {
    AtomicReference<T> result = new AtomicReference<>();
    AtomicReference<Exception> failure = new AtomicReference<>();
    SwingUtilities.invokeAndWait(() -> {
      try {
        result.set(code.call());
      } catch (Exception e) {
        failure.set(e);
      }
    });
    if (failure.get() != null) throw failure.get();
    return result.get();
  }

  /** Waits, 20 s at the most, until the condition holds on the event thread. */
  static void waitFor(Callable<Boolean> condition) throws Exception {
    for (int i = 0; i < 400 && !onEdt(condition); i++) Thread.sleep(50);
  }

  /** Plays until the condition holds, starting and pausing with the start button. */
  void playUntil(Callable<Boolean> condition) throws Exception {
    onEdt(() -> { view.startButton.doClick(); return null; });
    waitFor(condition);
    onEdt(() -> { view.startButton.doClick(); return null; });
  }
}
