/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.ide.config;

public class Preferences {
  private static final Preferences preferences = new Preferences();

  public static Preferences getPreferences() {
    return preferences;
  }
}
