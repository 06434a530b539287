/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.jdeveloper.jsp.libraries;

import java.util.Arrays;
import java.util.Collection;

/** The tag libraries the IDE ships. */
public class JspLibraryManager {
  private static final JspLibraryManager manager = new JspLibraryManager();
  private final Collection<JspLibrary> libraries = Arrays.asList(
    new JspLibrary("JSF Core", "http://java.sun.com/jsf/core"),
    new JspLibrary("JSF HTML", "http://java.sun.com/jsf/html"),
    new JspLibrary("ADF Faces Components", "http://xmlns.oracle.com/adf/faces/rich"),
    new JspLibrary("ADF Faces HTML", "http://xmlns.oracle.com/adf/faces/html"),
    new JspLibrary("Trinidad Components", "http://myfaces.apache.org/trinidad"),
    new JspLibrary("Trinidad HTML", "http://myfaces.apache.org/trinidad/html"));

  public static JspLibraryManager getInstance() {
    return manager;
  }

  public Collection getAllLibraries() {
    return libraries;
  }
}
