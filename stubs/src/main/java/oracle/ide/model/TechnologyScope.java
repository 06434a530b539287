/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.ide.model;

import java.util.HashSet;
import java.util.Set;

public class TechnologyScope {
  private final Set<TechId> techs = new HashSet<TechId>();

  void add(TechId tech) {
    techs.add(tech);
  }

  public boolean contains(TechId tech) {
    return techs.contains(tech);
  }
}
