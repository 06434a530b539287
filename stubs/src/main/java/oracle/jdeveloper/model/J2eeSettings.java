/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.jdeveloper.model;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;

/** A project's web settings: setting ide.context.root, default the project folder's name. */
public class J2eeSettings {
  private final File folder;

  private J2eeSettings(Project project) {
    folder = new File(URLFileSystem.getPath(project.getURL()));
  }

  public static J2eeSettings getInstance(Project project) {
    return new J2eeSettings(project);
  }

  public String getJ2eeWebContextRoot(boolean defaultIfNone) {
    return System.getProperty("ide.context.root", folder.getName());
  }

  public URL getHtmlRootDirectory() {
    try {
      return new File(folder, "public_html").toURI().toURL();
    } catch (MalformedURLException e) {
      throw new IllegalStateException(e);
    }
  }
}
