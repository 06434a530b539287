/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.ide.model;

public class TechId {
  private final String id;
  private final String label;
  private final String description;
  private final TechId base;

  TechId(String id, String label, String description, TechId base) {
    this.id = id;
    this.label = label;
    this.description = description;
    this.base = base;
  }

  public String getId() {
    return id;
  }

  public String getLabel() {
    return label;
  }

  public String getDescription() {
    return description;
  }

  public TechId getBase() {
    return base;
  }
}
