/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.ide.model;

import java.net.URL;

public class Node {
  private final URL url;

  public Node(URL url) {
    this.url = url;
  }

  public URL getURL() {
    return url;
  }
}
