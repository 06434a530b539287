/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.jdeveloper.jsp.libraries;

public class JspLibrary {
  private final String name;
  private final String uri;

  public JspLibrary(String name, String uri) {
    this.name = name;
    this.uri = uri;
  }

  public String getName() {
    return name;
  }

  public String getURI() {
    return uri;
  }
}
