/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.bali.xml.model;

import java.util.ArrayList;
import java.util.List;

/** An XML document being edited: its model, and the hooks that set each new context up. */
public class XmlContext {
  private static final List<XmlContextSetupHook> hooks = new ArrayList<XmlContextSetupHook>();
  private final XmlModel model;

  protected XmlContext(XmlModel model) {
    this.model = model;
  }

  public static void registerSetupHook(XmlContextSetupHook hook) {
    hooks.add(hook);
  }

  public static List<XmlContextSetupHook> getSetupHooks() {
    return hooks;
  }

  public XmlModel getModel() {
    return model;
  }
}
