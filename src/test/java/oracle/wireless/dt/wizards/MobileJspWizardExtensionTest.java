/*
 * Tests the checkbox that the add-in adds to the new-JSF-page wizard. When ticked, it turns off
 * the wizard's ADF options and swaps the ADF tag libraries for the Trinidad ones on exit.
 * Unticking restores the original library list. After the page is created, a ticked box gives the
 * page the PDA device class, the Trinidad namespace and a category comment. The project's
 * technologies come from a system property, which is cleared after each test.
 */
package oracle.wireless.dt.wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

import oracle.adfdt.view.rich.wizard.JsfWizardController;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.jsp.JspWizardNewFilePanelMediator;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.common.WebAppXmlModel;
import oracle.wireless.dt.AddinFixture;
import oracle.wireless.dt.MobileADFManager;

import org.junit.After;
import org.junit.Test;
import org.w3c.dom.Element;

public class MobileJspWizardExtensionTest extends AddinFixture {
  /**
   * The namespaces of the tag libraries the wizard may require.
   */
  private static final String JSF_CORE = "http://java.sun.com/jsf/core";
  private static final String JSF_HTML = "http://java.sun.com/jsf/html";
  private static final String ADF = "http://xmlns.oracle.com/adf/faces/rich";
  private static final String ADF_HTML = "http://xmlns.oracle.com/adf/faces/html";
  private static final String TR = "http://myfaces.apache.org/trinidad";
  private static final String TR_HTML = "http://myfaces.apache.org/trinidad/html";

  private MobileJspWizardExtension extension;
  /**
   * One context is shared between onEntry and onExit, since the required libraries travel through
   * it.
   */
  private final TraversableContext tc = new TraversableContext();

  @After
  public void clearTechnologies() {
    System.clearProperty("ide.project.technologies");
  }

  /**
   * Sets the project technologies, builds a new extension and its GUI, and enters the page with
   * the given required libraries. It returns the extension's checkbox.
   */
  private JCheckBox open(String technologies, String... required) {
    System.setProperty("ide.project.technologies", technologies);
    extension = new MobileJspWizardExtension();
    extension.setMediator(new JspWizardNewFilePanelMediator());
    JComponent gui = extension.getGUI();
    tc.put(Ide.REQUIRED_TAG_LIBRARIES_KEY, required);
    extension.onEntry(tc);
    return find(gui, JCheckBox.class).get(0);
  }

  private List<String> finish() throws Exception {
    extension.onExit(tc);
    // onExit writes the final library list back into the context.
    return Arrays.asList((String[])tc.get(Ide.REQUIRED_TAG_LIBRARIES_KEY));
  }

  @Test
  public void offeredToJsfAndRegionWizardsOnly() {
    extension = new MobileJspWizardExtension();
    assertTrue(extension.supportsWizardID("jsp-faces"));
    assertTrue(extension.supportsWizardID("adf-region"));
    // Plain JSP pages are not offered the option.
    assertFalse(extension.supportsWizardID("jsp"));
  }

  @Test
  public void tickedPageUsesTrinidadAndGetsItsDeviceCategory() throws Exception {
    // A project with MobileTechScope starts with the box ticked.
    JCheckBox box = open("JSF,MobileTechScope", JSF_CORE, JSF_HTML, ADF, ADF_HTML);
    assertTrue(box.isSelected());
    JsfWizardController controller = JsfWizardController.findOrCreate(tc);
    assertFalse(controller.isAdfOptionsEnabled());
    assertTrue(controller.isDisableAdfFacesInstallation());

    List<String> libs = finish();
    assertTrue(libs.containsAll(Arrays.asList(JSF_CORE, JSF_HTML, TR, TR_HTML)));
    // The ADF libraries are dropped and the Trinidad ones added.
    assertFalse(libs.contains(ADF) || libs.contains(ADF_HTML));

    File page = page("ticked.jspx", null);
    Context ctx = Ide.context(page);
    extension.postJSPCreationHook(ctx, (JspSourceNode)ctx.getNode());
    WebAppXmlModel model = (WebAppXmlModel)JDevXmlContext.getXmlContext(ctx).getModel();
    assertEquals("pda", model.getDeviceClass());
    Element root = model.getDocument().getDocumentElement();
    assertEquals(TR, root.getAttribute("xmlns:tr"));
    // The hook inserts the category comment as the root's first child.
    assertEquals("deviceCategory=pda", root.getFirstChild().getNodeValue());
  }

  @Test
  public void untickingBringsTheOriginalLibrariesBack() throws Exception {
    JCheckBox box = open("JSF", JSF_CORE, ADF);
    // Without MobileTechScope the box starts unticked, and the ADF options stay enabled.
    assertFalse(box.isSelected());
    assertTrue(JsfWizardController.findOrCreate(tc).isAdfOptionsEnabled());
    box.doClick();
    assertFalse(JsfWizardController.findOrCreate(tc).isAdfOptionsEnabled());
    assertFalse(finish().contains(ADF));
    box.doClick();
    assertTrue(JsfWizardController.findOrCreate(tc).isAdfOptionsEnabled());
    // Unticking restores the original list exactly, in its original order.
    assertEquals(Arrays.asList(JSF_CORE, ADF), finish());

    File page = page("unticked.jspx", null);
    Context ctx = Ide.context(page);
    extension.postJSPCreationHook(ctx, (JspSourceNode)ctx.getNode());
    // An unticked page gets no device class.
    assertEquals(null, ((WebAppXmlModel)JDevXmlContext.getXmlContext(ctx).getModel()).getDeviceClass());
  }

  @Test
  public void registeredNamespaceJoinsWhenItIsALibrary() throws Exception {
    open("MobileTechScope", JSF_CORE);
    // JSF_HTML is not added until it is registered.
    assertFalse(finish().contains(JSF_HTML));
    MobileADFManager.registerNamespaceToAddWhenTrinidadImplicitelyAdded(JSF_HTML);
    MobileADFManager.registerNamespaceToAddWhenTrinidadImplicitelyAdded("http://example.com/none");
    open("MobileTechScope", JSF_CORE);
    List<String> libs = finish();
    assertTrue(libs.contains(JSF_HTML));
    // A registered namespace that names no library is not added.
    assertFalse(libs.contains("http://example.com/none"));
  }
}
