/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.jdeveloper.jsp;

import java.util.ArrayList;
import java.util.List;

public class JspWizardManager {
  private static final JspWizardManager manager = new JspWizardManager();
  private final List<Class> extensions = new ArrayList<Class>();

  public static JspWizardManager getJspWizardManager() {
    return manager;
  }

  public void registerJspWizardNewFilePanelExtension(Class extensionClass) {
    extensions.add(extensionClass);
  }

  public List<Class> getJspWizardNewFilePanelExtensions() {
    return extensions;
  }
}
