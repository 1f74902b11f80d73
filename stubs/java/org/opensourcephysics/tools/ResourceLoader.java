package org.opensourcephysics.tools;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the OSP library's ResourceLoader: "/name" from the class path, "name" under each search path. */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  public static void addAppletSearchPath(String path) { searchPaths.add(path); }

  public static void addSearchPath(String path) { searchPaths.add(path); }

  public static URL getResource(String name) {
    for (String path : name.startsWith("/") ? List.of("") : searchPaths) {
      String full = path + name.replace("./", "");
      try {
        URL url = full.contains(":") ? new URL(full) : ResourceLoader.class.getResource("/" + full.replaceFirst("^/", ""));
        url.openStream().close();
        return url;
      } catch (Exception e) { } // not under this path
    }
    return null;
  }
}
