/*
 * Stand-in for the Open Source Physics ResourceLoader, written for this project from its callers:
 * finds a file through the search paths, on the class path, as a URL or as a file.
 */
package org.opensourcephysics.tools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  /** A path inside the applet's jar, that is, on the class path. */
  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  /** The first place where the name is found, tried under each search path and then alone; else null. */
  public static URL getResource(String name) {
    for (String path : searchPaths) {
      URL url = find(path + name);
      if (url != null) return url;
    }
    return find(name);
  }

  private static URL find(String path) {
    path = path.replace("/./", "/").replaceFirst("^\\./", "");
    URL url = ResourceLoader.class.getResource(path.startsWith("/") ? path : "/" + path);
    if (url != null) return url;
    try {
      if (path.contains(":")) {
        url = new URL(path.replace(" ", "%20"));
        try (InputStream in = url.openStream()) { return url; }
      }
      File file = new File(path);
      return file.isFile() ? file.toURI().toURL() : null;
    } catch (IOException e) {
      return null;
    }
  }
}
