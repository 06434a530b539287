/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.jdeveloper.jsp;

import java.util.ArrayList;
import java.util.List;

import oracle.jdeveloper.runner.EmbeddedServerExtension;

public class CollaboratingEmbeddedServerExtensionManager {
  private static final CollaboratingEmbeddedServerExtensionManager manager =
    new CollaboratingEmbeddedServerExtensionManager();
  private final List<EmbeddedServerExtension> extensions = new ArrayList<EmbeddedServerExtension>();

  public static CollaboratingEmbeddedServerExtensionManager getCollaboratingEmbeddedServerExtensionManager() {
    return manager;
  }

  public void registerEmbeddedServerExtension(EmbeddedServerExtension extension) {
    extensions.add(extension);
  }

  public List<EmbeddedServerExtension> getEmbeddedServerExtensions() {
    return extensions;
  }
}
