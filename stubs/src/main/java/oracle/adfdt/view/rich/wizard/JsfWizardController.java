/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.adfdt.view.rich.wizard;

import oracle.ide.panels.TraversableContext;

/** The JSF page wizard's ADF options; one per wizard context. */
public class JsfWizardController {
  private static final String KEY = JsfWizardController.class.getName();
  private boolean adfOptionsEnabled = true;
  private boolean disableAdfFacesInstallation;

  public static JsfWizardController findOrCreate(TraversableContext context) {
    JsfWizardController controller = (JsfWizardController)context.get(KEY);
    if (controller == null) {
      controller = new JsfWizardController();
      context.put(KEY, controller);
    }
    return controller;
  }

  public void setAdfOptionsEnabled(boolean enabled) {
    adfOptionsEnabled = enabled;
  }

  public boolean isAdfOptionsEnabled() {
    return adfOptionsEnabled;
  }

  public void setDisableAdfFacesInstallation(boolean disable) {
    disableAdfFacesInstallation = disable;
  }

  public boolean isDisableAdfFacesInstallation() {
    return disableAdfFacesInstallation;
  }
}
