/*
 * Stand-in for an applet host, such as a browser's applet plug-in: it is not rebuilt, it only does the
 * host's part. It puts the applet named by the first argument into a window, hands it the other
 * arguments, written name=value, as its parameters and the working folder as its codebase, calls
 * init() and start(), and stop() when the window closes.
 */
package applethost;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JApplet;
import javax.swing.JFrame;

@SuppressWarnings("removal")
public class AppletHost {
  public static void main(String[] args) throws Exception {
    JApplet applet = (JApplet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    Map<String, String> parameters = new HashMap<>();
    for (int i = 1; i < args.length; i++) {
      String[] pair = args[i].split("=", 2);
      parameters.put(pair[0], pair.length > 1 ? pair[1] : "");
    }
    URL codebase = new File(".").getCanonicalFile().toURI().toURL();
    applet.setStub(new AppletStub() {
      @Override public boolean isActive() { return true; }

      @Override public URL getDocumentBase() { return codebase; }

      @Override public URL getCodeBase() { return codebase; }

      @Override public String getParameter(String name) { return parameters.get(name); }

      @Override public AppletContext getAppletContext() { return null; }

      @Override public void appletResize(int width, int height) {}
    });
    JFrame frame = new JFrame(args[0]);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override public void windowClosing(WindowEvent event) { applet.stop(); }
    });
    frame.add(applet);
    frame.setSize(640, 480);
    applet.init();
    applet.start();
    frame.setVisible(true);
  }
}
