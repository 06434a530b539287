/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.ide.panels;

import java.util.HashMap;
import java.util.Map;

/** The values the pages of one dialog share. */
public class TraversableContext {
  private final Map<String, Object> values = new HashMap<String, Object>();

  public Object get(String key) {
    return values.get(key);
  }

  public void put(String key, Object value) {
    values.put(key, value);
  }
}
