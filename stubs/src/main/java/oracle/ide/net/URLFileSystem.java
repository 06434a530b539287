/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.ide.net;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;

public class URLFileSystem {
  public static String getPath(URL url) {
    try {
      return new File(url.toURI()).getPath();
    } catch (URISyntaxException e) {
      throw new IllegalArgumentException(e);
    }
  }

  /** url's path relative to base, or null when url is not under base. */
  public static String toRelativeSpec(URL url, URL base) {
    String path = url.getPath();
    String basePath = base.getPath();
    if (!basePath.endsWith("/")) {
      basePath += "/";
    }
    return path.startsWith(basePath) ? path.substring(basePath.length()) : null;
  }
}
