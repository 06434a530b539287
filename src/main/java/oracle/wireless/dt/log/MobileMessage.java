/*
 * Log message whose text is drawn with a green foreground, using one attribute set shared by every
 * instance.
 */
package oracle.wireless.dt.log;

import java.awt.Color;

import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import oracle.ide.log.StyledMessage;

public class MobileMessage extends StyledMessage {
  private static SimpleAttributeSet attributeSet;
  
  public MobileMessage(String text) {
    super(getAttributeSet(), text);
  }
  
  /**
   * Lazily creates the shared set under the class lock; the foreground is reapplied on every call,
   * so each new message sees green.
   */
  private synchronized static SimpleAttributeSet getAttributeSet() {
    if (attributeSet == null) {
      attributeSet = new SimpleAttributeSet();
    }
    StyleConstants.setForeground(attributeSet, Color.green);
    return attributeSet;
  }
}
