/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.jdeveloper.runner;

import oracle.ide.config.Preferences;

/** Setting ide.server.host, default localhost. */
public class EmbeddedServerOptions {
  public static EmbeddedServerOptions getInstance(Preferences preferences) {
    return new EmbeddedServerOptions();
  }

  public String getHttpHost() {
    return System.getProperty("ide.server.host", "localhost");
  }
}
