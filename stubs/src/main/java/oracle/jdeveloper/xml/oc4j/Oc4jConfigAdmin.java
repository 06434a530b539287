/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.jdeveloper.xml.oc4j;

/** The embedded server's configuration: setting ide.server.port, default 8988. */
public class Oc4jConfigAdmin {
  public int getHttpPort() {
    return Integer.parseInt(System.getProperty("ide.server.port", "8988"));
  }
}
