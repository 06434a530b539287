/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.ide.net;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

public class URLFactory {
  public static URL newURL(String protocol, String userinfo, String host, int port,
                           String path, String query, String ref) {
    try {
      return new URI(protocol, userinfo, host, port, path, query, ref).toURL();
    } catch (URISyntaxException | MalformedURLException e) {
      throw new IllegalArgumentException(e);
    }
  }
}
