/*
 * Exercises the emulator registry: naming, name clashes, and saving to and reloading from its
 * file. The registry is a single shared instance, so each test removes what it added and commits
 * again. This keeps the saved file free of test emulators.
 */
package oracle.wireless.dt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

public class EmulatorManagerTest extends AddinFixture {
  private final EmulatorManager em = EmulatorManager.getInstance();

  private DeviceEmulator add(String name) throws NameInUseException {
    DeviceEmulator de = new DeviceEmulator();
    de.setName(name);
    em.addEmulator(de);
    return de;
  }

  @Test
  public void freeNamesSkipUsedOnesAndUsedNamesAreRefused() throws Exception {
    // Free names are "Emulator" followed by a number that is one higher than the last name in use.
    String first = em.generateFreeName();
    DeviceEmulator a = add(first);
    String second = em.generateFreeName();
    DeviceEmulator b = add(second);
    assertEquals("Emulator", first.replaceAll("\\d+$", ""));
    // Index 8 skips the eight letters of "Emulator".
    assertEquals(Integer.parseInt(first.substring(8)) + 1, Integer.parseInt(second.substring(8)));
    try {
      add(first);
      fail();
    } catch (NameInUseException expected) {
      // The refused name is carried as the exception message.
      assertEquals(first, expected.getMessage());
    } finally {
      em.removeEmulator(a);
      em.removeEmulator(b);
    }
    // Once both emulators are removed, the first number is free again.
    assertEquals(first, em.generateFreeName());
  }

  @Test
  public void commitAndRollbackRoundTripThroughTheFile() throws Exception {
    DeviceEmulator de = add("Saved");
    de.setExecutable("/bin/emu");
    de.setParameters("%u");
    de.addSupportedDeviceCategory(DeviceCategoryName.PDA_BROWSER);
    de.addReferenceDevice("320 X 240");
    // The commit writes the emulator to the file; the rehash after removal shows it is gone from
    // memory as well.
    em.commit();
    em.removeEmulator(de);
    em.rehash();
    assertNull(em.getEmulatorByName("Saved"));

    // The rollback reloads the file, which restores the name, executable, parameters, device
    // mapping and PDA support.
    em.rollback();
    DeviceEmulator back = em.getEmulatorByDevice("320 X 240");
    assertEquals("Saved", back.getName());
    assertEquals("/bin/emu", back.getExecutable());
    assertEquals("%u", back.getParameters());
    assertArrayEquals(new String[] { "Saved" }, em.getEmulatorNamesForDC("pda"));
    em.removeEmulator(back);
    // The commit after removal leaves the file without the test emulator.
    em.commit();
  }
}
