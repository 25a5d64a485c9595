package users.ehu.jma.chaos.Duffing_attractor_pkg;

import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

/** Starts the program as its main does, and runs test code on the event thread. */
final class Program {
  private Program() {}

  static Duffing_attractor start() throws Exception {
    return onEdt(() -> new Duffing_attractor(null, null, null, null, null, true));
  }

  static void close(Duffing_attractor model) throws Exception {
    onEdt(() -> {
      model._simulation.pause();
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
  static void play(Duffing_attractor model, long millis) throws Exception {
    onEdt(() -> { model._view.startButton.doClick(); return null; });
    Thread.sleep(millis);
    onEdt(() -> { model._view.startButton.doClick(); return null; });
  }
}
