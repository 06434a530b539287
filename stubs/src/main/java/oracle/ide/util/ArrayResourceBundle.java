/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.ide.util;

import java.net.URL;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Enumeration;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

/**
 * A bundle whose entries are read by index from getContents(). getContents() is read at each
 * lookup, not when the bundle is made.
 */
public abstract class ArrayResourceBundle extends ResourceBundle {
  protected abstract Object[] getContents();

  public String getStringImpl(int key) {
    return (String)getContents()[key];
  }

  /** The mnemonic: the character after the '&', or 0 when there is none. */
  public char getCharImpl(int key) {
    return ResourceUtils.mnemonic(getStringImpl(key));
  }

  public Integer getIntegerImpl(int key) {
    return (Integer)getContents()[key];
  }

  public String formatImpl(int key, Object... params) {
    return MessageFormat.format(getStringImpl(key), params);
  }

  /** The image resource named by the entry, beside the bundle's class. */
  public ImageIcon getIconImpl(int key) {
    URL image = getClass().getResource(getStringImpl(key));
    return image != null ? new ImageIcon(image) : null;
  }

  protected Object handleGetObject(String key) {
    return getContents()[Integer.parseInt(key)];
  }

  public Enumeration<String> getKeys() {
    return Collections.emptyEnumeration();
  }
}
