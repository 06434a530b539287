package oracle.wireless.dt.resources;

import java.util.HashMap;

import oracle.ide.util.ArrayResourceBundle;

public class MobileADFResourceBundle extends ArrayResourceBundle { 
  private static final Object[] contents = {
    "pda-icon.png",  // Key: 0
  };
  // Reverse index to map a text in the resource bundle back to its key

  private HashMap invertedIndex = new HashMap(contents.length);


  /**
   * Default Constructor.
   *
   */
  public MobileADFResourceBundle() {
      // The index maps each value to its position, for example "pda-icon.png" to 0. With duplicate
      // values, the last position wins.
      for (int i = 0; i < contents.length; i++) {
          invertedIndex.put(contents[i], new Integer(i));
      }
  }

  protected Object[] getContents() {
    return contents;
  }

/**
 * Search for a key containing the value passed to this function as a parameter. 
 * Requires that every entry in the resource bundle be unique.
 * 
 * @param value Object-value being searched for.(in the resource bundles values).
 * @return The index value of where the target string is stored in the resource bundle. 
 */  
  public Integer getKey(String value) {
    // Returns null when the value is not in the bundle.
    return (Integer)invertedIndex.get(value);
  }
}
