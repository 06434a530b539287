/*
 * Checks that opening a page sets the XML model's device class from the page's category comment,
 * and only when that comment names a known category.
 */
package oracle.wireless.dt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Ide;
import oracle.jdevimpl.webapp.common.WebAppXmlModel;

import org.junit.Test;

public class MobileXmlSetupHookTest extends AddinFixture {

  private static String deviceClassOnOpen(String name, String comment) throws Exception {
    // Opening the page through the IDE context runs the setup hook.
    return ((WebAppXmlModel)JDevXmlContext.getXmlContext(Ide.context(page(name, comment)))
              .getModel()).getDeviceClass();
  }

  @Test
  public void openingAPageSetsTheDeviceClassOfAValidCategory() throws Exception {
    assertEquals("pda", deviceClassOnOpen("open-pda.jspx", "deviceCategory=pda"));
    assertNull(deviceClassOnOpen("open-plain.jspx", null));
    // An unknown category leaves the device class null, the same as having no comment.
    assertNull(deviceClassOnOpen("open-phone.jspx", "deviceCategory=phone"));
  }
}
