/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.jdeveloper.el;

import java.util.List;
import java.util.Set;

import oracle.ide.Context;

/** Offers EL variables and their properties for completion. */
public abstract class VariableProvider {
  public abstract boolean supportsContext(Context context, Object location, ELType type);

  public abstract Set getVariables(Context context, Object location, ELType type);

  public abstract Set getProperties(Context context, Object location, ELType type, List tokens);

  public abstract Property getProperty(Context context, Object location, ELType type,
                                       List tokens);
}
