/*
 * Checks the add-in's resources: category icons and their cached scaled copies, the colour of
 * mobile log messages, and strings read from the resource bundle in the default locale.
 */
package oracle.wireless.dt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Locale;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.text.StyleConstants;

import oracle.jdeveloper.webapp.designer.DeviceRegistry;
import oracle.wireless.dt.log.MobileMessage;
import oracle.wireless.dt.resources.MobileArb;
import oracle.wireless.dt.utils.IconManager;

import org.junit.Test;

public class ResourcesTest extends AddinFixture {

  @Test
  public void deviceCategoryIconsComeFromTheBundleAndSmallOnesAreCached() {
    Icon icon = IconManager.getInstance().loadIcon(DeviceCategoryName.PDA_BROWSER);
    // The full icon is 32 pixels wide, so scale 0.5 gives 16 × 16.
    assertEquals(32, icon.getIconWidth());
    Icon small = IconManager.getInstance().loadSmallIcon(DeviceCategoryName.PDA_BROWSER, 0.5);
    assertEquals(16, small.getIconWidth());
    assertEquals(16, small.getIconHeight());
    // A second request at the same scale returns the same cached instance.
    assertSame(small, IconManager.getInstance().loadSmallIcon(DeviceCategoryName.PDA_BROWSER, 0.5));

    Map props = DeviceRegistry.getRegistry().getDeviceClassProperties("pda");
    // With the icon key removed from the registry, scale 0.25 has no cached copy, so the icon must
    // be reloaded and there is nothing to load it from.
    Object iconKey = props.remove(DeviceRegistry.KEY_DEVICE_CLASS_ICON_KEY);
    try {
      assertNull(IconManager.getInstance().loadSmallIcon(DeviceCategoryName.PDA_BROWSER, 0.25));
    } finally {
      // The key is put back even if the assertion fails, so other tests still get the icon.
      props.put(DeviceRegistry.KEY_DEVICE_CLASS_ICON_KEY, iconKey);
    }
  }

  @Test
  public void mobileMessageIsGreen() {
    MobileMessage message = new MobileMessage("started");
    assertEquals("started", message.toString());
    assertEquals(Color.green, StyleConstants.getForeground(message.getAttributes()));
  }

  @Test
  public void stringsInTheUsersLanguage() throws Exception {
    assertEquals("ADF Mobile Browser", MobileArb.getString(25));
    // getChar returns the first character of a string; format fills the string's placeholder.
    assertEquals('R', MobileArb.getChar(11));
    assertEquals("Browseable Url: http://h/p", MobileArb.format(37, "http://h/p"));

    Locale before = Locale.getDefault();
    URL classes = MobileArb.class.getProtectionDomain().getCodeSource().getLocation();
    try (URLClassLoader loader = new URLClassLoader(new URL[] { classes },
                                                    ClassLoader.getPlatformClassLoader())) {
      Locale.setDefault(Locale.JAPANESE);
      Object ja = loader.loadClass(MobileArb.class.getName()).getMethod("getString", int.class)
        .invoke(null, 25);
      assertEquals("ADF Mobileブラウザ", ja);
    } finally {
      // The default locale is global to the JVM, so it is restored even if the test fails.
      Locale.setDefault(before);
    }
  }
}
