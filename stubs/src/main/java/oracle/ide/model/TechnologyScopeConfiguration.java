/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.ide.model;

/** A project's technologies: setting ide.project.technologies, comma-separated ids. */
public class TechnologyScopeConfiguration {
  private final TechnologyScope scope = new TechnologyScope();

  public static TechnologyScopeConfiguration getInstance(Project project) {
    TechnologyScopeConfiguration config = new TechnologyScopeConfiguration();
    for (String id : System.getProperty("ide.project.technologies", "").split(",")) {
      TechId tech = TechnologyRegistry.getInstance().getTechId(id.trim());
      if (tech != null) {
        config.scope.add(tech);
      }
    }
    return config;
  }

  public TechnologyScope getTechnologyScope() {
    return scope;
  }
}
