/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.bali.xml.model;

public interface XmlContextSetupHook {
  void setup(XmlContext context);
}
