/*
 * Supplies EL completion data for JSF expressions. It offers no top-level variables, but after the
 * tokens requestContext, agent or capabilities it offers fixed sets of property names. Those sets
 * are filled in the constructor from the string arrays, which field initialisers have already set
 * by the time the constructor body runs.
 */
package oracle.wireless.dt;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.ide.Context;
import oracle.jdeveloper.el.ELType;
import oracle.jdeveloper.el.Property;
import oracle.jdeveloper.el.VariableProvider;

public class MobileVariableProvider extends VariableProvider  {
  public MobileVariableProvider() {
    variables_ = new HashSet();
    variables_.add("requestContext");
    facesContextProps = new HashSet();

    agent_ = "agent";
    agentProperties = new HashSet();
    capabilitiesProperties = new HashSet();

    facesContextProps.add(agent_);

    for (int i =0; i < agentPropStrings.length; i++) {
      agentProperties.add(agentPropStrings[i]);   
    }

    for (int i =0; i < capPropStrings.length; i++) {
      capabilitiesProperties.add(capPropStrings[i]);
    }

  }

  /**
   * Only JSF expressions are handled; every other EL type is declined.
   */
  public boolean supportsContext(Context context, Object o, ELType elType) {
    return elType == ELType.JSF; 
  }

  /**
   * No variables are offered here; the shared immutable empty set is returned.
   */
  public Set getVariables(Context context, Object o, ELType elType) {
    return Collections.EMPTY_SET;
  }

  /**
   * Only the last token of the chain decides the result. For example, ["requestContext", "agent"]
   * yields the agent property names. An unknown tail, or a null or empty list, yields the empty
   * set.
   */
  public Set getProperties(Context context, Object o, ELType elType, List list) {
    if ((list == null) || list.isEmpty()) {
      return Collections.EMPTY_SET;
    }
    // The tokens are cast to String, so the list must hold strings.
    String tail = (String) list.get(list.size() - 1);
    if (tail.equals("requestContext")) {
      return facesContextProps;
    } else if (tail.equals("agent")) {
      return agentProperties;
    } else if (tail.equals("capabilities")) {
      return capabilitiesProperties;
    }

    return Collections.EMPTY_SET;
  }

  /**
   * No property details are given for any name.
   */
  public Property getProperty(Context context, Object location, ELType type, List propertyNameTokens) {
    return null;
  }

  private Set variables_;
  private Set facesContextProps;
  private String agent_;
  private Set agentProperties;
  private Set capabilitiesProperties;
  /**
   * "capabilities" appears among the agent properties, so completion can go on to the capability
   * names.
   */
  private String[] agentPropStrings = {
     "type",
     "agentName",
     "agentVersion",
     "platformName",
     "platformVersion",
     "hardwareMakeModel",
     "capabilities",
     "skinFamilyType"
   };
   private String[] capPropStrings = {
     "dom",
     "tables",
     "frames",
     "iframes",
     "width",
     "height",
     "scriptingSpeed",
     "partialRendering",
     "narrowScreen"
   };
}
