/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.ide.log;

import javax.swing.text.AttributeSet;

/** A message for the IDE's log, shown with the given style. */
public class StyledMessage {
  private final AttributeSet attributes;
  private final String text;

  public StyledMessage(AttributeSet attributes, String text) {
    this.attributes = attributes;
    this.text = text;
  }

  public AttributeSet getAttributes() {
    return attributes;
  }

  public String toString() {
    return text;
  }
}
