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

  /** Plays for a while, then pauses, with the start button. */
  void play(long millis) throws Exception {
    onEdt(() -> { view.startButton.doClick(); return null; });
    Thread.sleep(millis);
    onEdt(() -> { view.startButton.doClick(); return null; });
  }
}
