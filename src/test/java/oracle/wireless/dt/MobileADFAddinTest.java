/*
 * Checks that loading the add-in registers each of its parts: a tech scope based on JSF, the
 * Mobile preferences page with an Emulators child, and the XML setup hook. It also checks the EL
 * variable provider, the embedded-server runner extension and the JSP wizard panel extension. Each
 * part is looked up at index 0 of its registry, so the test expects the add-in's entry to be
 * first.
 */
package oracle.wireless.dt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.stream.Collectors;

import oracle.bali.xml.model.XmlContext;
import oracle.ide.config.IdeSettings;
import oracle.ide.model.TechId;
import oracle.ide.model.TechnologyRegistry;
import oracle.ide.panels.Navigable;
import oracle.jdeveloper.el.ELManager;
import oracle.jdeveloper.jsp.CollaboratingEmbeddedServerExtensionManager;
import oracle.jdeveloper.jsp.JspWizardManager;
import oracle.wireless.dt.resources.MobileArb;
import oracle.wireless.dt.wizards.MobileJspWizardExtension;

import org.junit.Test;

public class MobileADFAddinTest extends AddinFixture {

  @Test
  public void initializeRegistersEverything() {
    TechId scope = MobileADFAddin.getTechScope();
    // The label and description come from strings 25 and 24 of the bundle.
    assertEquals(MobileArb.getString(25), scope.getLabel());
    assertEquals(MobileArb.getString(24), scope.getDescription());
    assertSame(TechnologyRegistry.getInstance().getTechId("JSF"), scope.getBase());
    // The scope can be found in the registry under the id "MobileTechScope".
    assertSame(scope, TechnologyRegistry.getInstance().getTechId("MobileTechScope"));

    Navigable mobile = IdeSettings.getNavigables().get(0);
    assertEquals(MobilePanel.class, mobile.getPanelClass());
    assertEquals("Emulators", mobile.getChildNavigables().get(0).toString());
    // The child page is named "Emulators" and uses EmulatorPanel.
    assertEquals(EmulatorPanel.class, mobile.getChildNavigables().get(0).getPanelClass());

    assertTrue(XmlContext.getSetupHooks().get(0) instanceof MobileXmlSetupHook);
    assertTrue(ELManager.getELManager().getVariableProviders().get(0) instanceof MobileVariableProvider);
    assertTrue(CollaboratingEmbeddedServerExtensionManager.getCollaboratingEmbeddedServerExtensionManager()
                 .getEmbeddedServerExtensions().get(0) instanceof MobileRunnerExtension);
    // The wizard registry holds the extension class, not an instance of it.
    assertEquals(MobileJspWizardExtension.class,
                 JspWizardManager.getJspWizardManager().getJspWizardNewFilePanelExtensions().get(0));
  }
}
