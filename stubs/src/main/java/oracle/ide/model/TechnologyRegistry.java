/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.ide.model;

import java.util.HashMap;
import java.util.Map;

/** The technologies the IDE knows; it starts with its own JSF technology. */
public class TechnologyRegistry {
  private static final TechnologyRegistry registry = new TechnologyRegistry();
  private final Map<String, TechId> techs = new HashMap<String, TechId>();

  private TechnologyRegistry() {
    registerTechnology("JSF", "JSF", "JavaServer Faces", null);
  }

  public static TechnologyRegistry getInstance() {
    return registry;
  }

  public TechId registerTechnology(String id, String label, String description, TechId base) {
    TechId tech = new TechId(id, label, description, base);
    techs.put(id, tech);
    return tech;
  }

  public TechId getTechId(String id) {
    return techs.get(id);
  }
}
