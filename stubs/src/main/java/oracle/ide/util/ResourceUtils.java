/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.ide.util;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

/** Text with an '&' before its mnemonic character. */
public class ResourceUtils {
  public static void resButton(AbstractButton button, String text) {
    button.setText(text.replaceFirst("&", ""));
    button.setMnemonic(mnemonic(text));
  }

  public static void resLabel(JLabel label, Component component, String text) {
    label.setText(text.replaceFirst("&", ""));
    label.setDisplayedMnemonic(mnemonic(text));
    label.setLabelFor(component);
  }

  static char mnemonic(String text) {
    int amp = text.indexOf('&');
    return amp >= 0 && amp + 1 < text.length() ? text.charAt(amp + 1) : 0;
  }
}
