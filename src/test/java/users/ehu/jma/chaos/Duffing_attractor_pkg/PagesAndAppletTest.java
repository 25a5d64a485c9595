/*
 * Starts the program the two other ways it runs, through its main and inside the applet host, and
 * checks the description pages in the right-click menu and the applet's capture of the main
 * window. Unlike the ProgramTest classes it builds no model before each test, so each test starts
 * its own.
 */
package users.ehu.jma.chaos.Duffing_attractor_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

import org.colos.ejs.library.LauncherApplet;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import applethost.AppletHost;

/** The description pages from the right-click menu, and the applet start in the host stand-in. */
class PagesAndAppletTest {
  /**
   * dispose posts no window-closing event, so the host frame's exit-on-close does not end the test
   * JVM.
   */
  @AfterEach
  void close() throws Exception {
    ProgramTest.onEdt(() -> {
      for (Window window : Window.getWindows()) window.dispose();
      return null;
    });
  }

  /**
   * Neither main nor AppletHost.main returns its frame, so windows are found by title among the
   * showing frames.
   */
  private static JFrame showingFrame(String title) {
    for (Frame frame : Frame.getFrames())
      if (frame.isShowing() && title.equals(frame.getTitle())) return (JFrame) frame;
    return null;
  }

  /**
   * Depth-first: a component is tested before its children, and the first match wins.
   */
  private static <T> T find(Container container, Class<T> type) {
    for (Component component : container.getComponents()) {
      if (type.isInstance(component)) return type.cast(component);
      T found = component instanceof Container ? find((Container) component, type) : null;
      if (found != null) return found;
    }
    return null;
  }

  @Test
  void theMenuOpensEachDescriptionPage() throws Exception {
    Duffing_attractor.main(new String[0]);
    ProgramTest.onEdt(() -> {
      JComponent field = find(showingFrame("Duffing attractor").getContentPane(), JTextField.class);
      JPopupMenu menu = field.getComponentPopupMenu();
      menu.show(field, 5, 5);
      assertEquals(3, menu.getComponentCount());
      String[] pages = { "Introduction", "Activities", "Author" };
      for (int i = 0; i < pages.length; i++) {
        JMenuItem item = (JMenuItem) menu.getComponent(i);
        assertEquals(pages[i], item.getText());
        item.doClick();
        JFrame window = showingFrame(pages[i]);
        assertEquals(989, window.getWidth());
        // The space in each page's file name appears as %20 in the page URL.
        assertTrue(find(window.getContentPane(), JEditorPane.class).getPage().toString().endsWith("Intro%20" + (i + 1) + ".html"));
      }
      return null;
    });
  }

  @Test
  void theAppletShowsTheSimulationInTheHostAndConnects() throws Exception {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // What the applet prints during init and start is captured here; the finally restores the real
    // stream even if the host fails.
    System.setOut(new PrintStream(printed, true));
    try {
      AppletHost.main(new String[] { Duffing_attractorApplet.class.getName(), "locale=es", "MoodleURL=http://localhost/moodle" });
    } finally {
      System.setOut(out);
    }
    assertTrue(printed.toString().contains("MoodleURL = http://localhost/moodle"));
    ProgramTest.onEdt(() -> {
      // The host titles its frame with the applet's class name.
      LauncherApplet applet = find(showingFrame(Duffing_attractorApplet.class.getName()), LauncherApplet.class);
      Duffing_attractor model = (Duffing_attractor) applet._model;
      assertNotNull(model._simulation.eMersion);
      assertEquals("es", model._simulation.getLocaleItem().getKeyword());
      // The main window stays hidden while its controls and phase space show, with the left panel
      // moved into the applet's content pane.
      assertFalse(((Window) model._view.Main).isShowing());
      assertTrue(model._view.xx.isShowing() && model._view.Phase_space.isShowing());
      assertEquals(applet.getContentPane(), model._view.Left.getParent());
      applet.stop();
      return null;
    });
  }
}
