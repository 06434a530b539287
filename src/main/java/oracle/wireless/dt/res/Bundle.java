package oracle.wireless.dt.res;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Base bundle of this package; it holds no strings.
 */
public class Bundle extends ArrayResourceBundle {
  private static final Object[] contents = {
  };

  protected Object[] getContents() {
    return contents;
  }
}
