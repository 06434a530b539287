/*
 * Checks that the device categories and reference devices read from the add-in's device data show
 * up in the IDE device registry, with the derived user agent, style sheet and size. It also checks
 * that lookups of unknown names return null or an empty result.
 */
package oracle.wireless.dt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.util.Map;

import oracle.jdeveloper.webapp.designer.DeviceRegistry;
import oracle.wireless.dt.resources.MobileADFResourceBundle;

import org.junit.Test;

public class MobileADFManagerTest extends AddinFixture {

  @Test
  public void devicesFromDcXmlAreInTheRegistry() {
    MobileADFManager manager = MobileADFManager.getInstance();
    DeviceRegistry registry = DeviceRegistry.getRegistry();
    Object pda = registry.findDeviceClassID("pda");
    Map classProps = registry.getDeviceClassProperties(pda);
    assertEquals("pda", classProps.get(DeviceRegistry.KEY_DEVICE_CLASS_NAME));
    assertEquals("PDA", classProps.get(DeviceRegistry.KEY_DEVICE_CLASS_SHORT_DESCRIPTION));
    assertTrue(classProps.get(DeviceRegistry.KEY_DEVICE_CLASS_RESOURCE_BUNDLE) instanceof MobileADFResourceBundle);
    // The icon key is 0, an index into the category's resource bundle.
    assertEquals(0, classProps.get(DeviceRegistry.KEY_DEVICE_CLASS_ICON_KEY));

    // The PDA reference devices are listed in this order.
    assertArrayEquals(new String[] { "240 X 320", "320 X 240", "480 X 640" },
                      manager.referenceDeviceNamesForCategory("pda"));
    Map props = registry.getReferenceDeviceProperties(pda, "240 X 320");
    // With no separate make and model given, width and height stand in for them, so "240 X 320"
    // yields hardwareMakeModel 240-320.
    assertEquals("OracleJDevMobile_PDA/10.1.3(DeviceName:240 X 320;width:240;height:320;"
                 + "hardwareMakeModel:240-320)", props.get(DeviceRegistry.KEY_DEVICE_USER_AGENT));
    // The form width is 240 − 12 = 228.
    assertEquals("body { width: 240px; height: 320px; } form { width: 228px; }",
                 props.get(DeviceRegistry.KEY_DEVICE_STYLE_SHEET));
    assertEquals(new Dimension(240, 320), props.get(DeviceRegistry.KEY_DEVICE_SIZE));
    // With a null first argument, the registry answers with the category's current default device.
    assertEquals(manager.getDeviceCategory("pda").getDefaultReferenceDevice(),
                 registry.getReferenceDeviceName(null, pda));

    assertEquals(320, manager.lookup("320 X 240").getWidth());
    // Unknown devices and categories give null, but a category's device list is empty rather than
    // null.
    assertNull(manager.lookup("1 X 1"));
    assertNull(manager.getDeviceCategory("phone"));
    assertEquals(0, manager.referenceDeviceNamesForCategory("phone").length);
  }
}
