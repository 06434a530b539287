/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.ide.config;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.panels.Navigable;

/** Keeps the pages of the Preferences dialog. */
public class IdeSettings {
  private static final List<Navigable> pages = new ArrayList<Navigable>();

  public static void registerUI(Navigable navigable) {
    pages.add(navigable);
  }

  public static List<Navigable> getNavigables() {
    return pages;
  }
}
