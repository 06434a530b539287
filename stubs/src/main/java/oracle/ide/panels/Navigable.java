/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.ide.panels;

import java.util.ArrayList;
import java.util.List;

/** A page of a dialog: its label, its panel class and its child pages. */
public class Navigable {
  private final String label;
  private final Class panelClass;
  private final List<Navigable> children = new ArrayList<Navigable>();

  public Navigable(String label, Class panelClass) {
    this.label = label;
    this.panelClass = panelClass;
  }

  public void addChildNavigable(Navigable child) {
    children.add(child);
  }

  public List<Navigable> getChildNavigables() {
    return children;
  }

  public Class getPanelClass() {
    return panelClass;
  }

  public String toString() {
    return label;
  }
}
