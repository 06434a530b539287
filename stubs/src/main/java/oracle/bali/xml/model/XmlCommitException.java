/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.bali.xml.model;

public class XmlCommitException extends Exception {
  public XmlCommitException(String message) {
    super(message);
  }
}
