/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.ide;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/** Setting ide.system.dir names the folder that holds each extension's system folder. */
public class ExtensionRegistry {
  private static final ExtensionRegistry registry = new ExtensionRegistry();

  public static ExtensionRegistry getExtensionRegistry() {
    return registry;
  }

  public URL getSystemDirectory(String extensionId) {
    String root = System.getProperty("ide.system.dir",
        new File(System.getProperty("user.home"), ".ide-system").getPath());
    File dir = new File(root, extensionId);
    dir.mkdirs();
    try {
      return dir.toURI().toURL();
    } catch (MalformedURLException e) {
      throw new IllegalStateException(e);
    }
  }
}
