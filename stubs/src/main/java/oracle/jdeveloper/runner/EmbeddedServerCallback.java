/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.jdeveloper.runner;

/** Told of a run of the embedded server. */
public abstract class EmbeddedServerCallback {
  /** True when the callback opens the page itself, so no browser is started. */
  public abstract boolean preventBrowser();

  public abstract void postInitEmbeddedServer(boolean isNewServerProcess);
}
