/*
 * Checks the device model directly, without any UI: category names accept only known values, a
 * reference device fills its CSS template from its size, and only PDA devices get a user agent.
 */
package oracle.wireless.dt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

public class DeviceModelTest extends AddinFixture {

  @Test
  public void onlyKnownCategoryNamesAreAccepted() throws Throwable {
    assertSame(DeviceCategoryName.PDA_BROWSER, DeviceCategoryName.instance("pda"));
    // Both an unknown name and null must throw DeviceCategoryException.
    for (String bad : new String[] { "phone", null }) {
      try {
        DeviceCategoryName.instance(bad);
        fail(bad);
      } catch (DeviceCategoryException expected) {
      }
    }
  }

  @Test
  public void cssTemplateIsFilledFromTheSizeOrEmptied() {
    ReferenceDevice rd = new ReferenceDevice(DeviceCategoryName.PDA_BROWSER);
    rd.setCssTemplate("w:!width! h:!height! f:!formwidth!");
    rd.setWidth(200);
    rd.setHeight(100);
    // The form width comes out as the width less 12, so 200 gives 188.
    assertEquals("w:200px h:100px f:188px", rd.getCss());
    rd.setHeight(0);
    // A zero height empties every placeholder, including width, rather than filling in some of
    // them.
    assertEquals("w: h: f:", rd.getCss());
  }

  @Test
  public void onlyPdaDevicesHaveAUserAgent() {
    // A category built with no arguments is not the PDA category, so this device gets an empty
    // user agent.
    ReferenceDevice rd = new ReferenceDevice(new DeviceCategoryName());
    rd.setWidth(200);
    assertEquals("", rd.getUserAgent());
    rd.setDeviceCategoryName(DeviceCategoryName.PDA_BROWSER);
    rd.setCharacterWidth(200);
    rd.setCharacterHeight(100);
    rd.setHeight(100);
    rd.setMake("a");
    rd.setModel("b");
    // The agent string is built from the character size for DeviceName, the pixel size, and make
    // and model joined by a hyphen.
    assertEquals("OracleJDevMobile_PDA/10.1.3(DeviceName:200 X 100;width:200;height:100;"
                 + "hardwareMakeModel:a-b)", rd.getUserAgent());
  }
}
