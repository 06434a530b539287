/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.ide.panels;

public class TraversalException extends Exception {
  public TraversalException(String message) {
    super(message);
  }
}
