/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.jdeveloper.el;

import java.util.ArrayList;
import java.util.List;

public class ELManager {
  private static final ELManager manager = new ELManager();
  private final List<VariableProvider> providers = new ArrayList<VariableProvider>();

  public static ELManager getELManager() {
    return manager;
  }

  public void registerVariableProvider(VariableProvider provider) {
    providers.add(provider);
  }

  public List<VariableProvider> getVariableProviders() {
    return providers;
  }
}
