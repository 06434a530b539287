/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.javatools.util;

import java.util.Locale;
import java.util.ResourceBundle;

public class BundleLoader {
  /** The bundle for the default locale. */
  public static ResourceBundle getBundle(String name, ClassLoader loader) {
    return ResourceBundle.getBundle(name, Locale.getDefault(), loader);
  }
}
