/*
 * Drives the Emulators preferences panel end to end. The test adds an emulator, edits it through
 * its text fields, and launches it to show that the Test button runs the executable. It then saves
 * with apply, removes the emulator and cancels, so the saved state comes back.
 */
package oracle.wireless.dt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JTextField;

import oracle.ide.panels.ApplyEvent;
import oracle.ide.panels.TraversableContext;
import oracle.wireless.dt.resources.MobileArb;

import org.junit.Test;

public class EmulatorPanelTest extends AddinFixture {

  /**
   * setText alone fires no key events, so the test calls each key listener's keyReleased, the
   * event the panel uses to copy field text into the emulator.
   */
  private static void type(JTextField field, String text) throws Exception {
    field.setText(text);
    for (KeyListener l : field.getKeyListeners()) {
      l.keyReleased(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a'));
    }
    flushEdt();
  }

  @Test
  public void addEditTestRemoveAndSave() throws Exception {
    EmulatorManager em = EmulatorManager.getInstance();
    EmulatorPanel panel = new EmulatorPanel();
    panel.onEntry(new TraversableContext());
    JTable table = find(panel, JTable.class).get(0);
    List<JTextField> fields = find(panel, JTextField.class);
    // The name is taken before Add, so it is the name that Add gives the new emulator.
    String freeName = em.generateFreeName();
    int rows = table.getRowCount();

    button(panel, "Add...").doClick();
    flushEdt();
    assertEquals(rows + 1, table.getRowCount());
    DeviceEmulator added = em.getEmulatorByName(freeName);
    // A new emulator starts with the executable held in string 34 of the resource bundle, and with
    // PDA support.
    assertEquals(MobileArb.getString(34), added.getExecutable());
    assertTrue(added.getSupportedDeviceCategories().contains(DeviceCategoryName.PDA_BROWSER));

    table.getSelectionModel().setSelectionInterval(rows, rows);
    flushEdt();
    assertEquals(freeName, fields.get(0).getText());
    table.clearSelection();
    flushEdt();
    // With no row selected, the name field is disabled.
    assertFalse(fields.get(0).isEnabled());
    table.getSelectionModel().setSelectionInterval(rows, rows);
    flushEdt();
    File marker = new File(PROJECT, "tested");
    marker.delete();
    type(fields.get(0), "Phone");
    type(fields.get(1), "touch");
    // The third field holds the parameters, so the "touch" executable creates the marker file when
    // the emulator runs.
    type(fields.get(2), marker.getPath());
    assertEquals("Phone", table.getValueAt(rows, 0));
    assertEquals("touch", added.getExecutable());

    button(panel, "Test").doClick();
    flushEdt();
    // The launch runs outside the test thread, so the test polls for up to 50 × 100 ms = 5 s.
    for (int i = 0; i < 50 && !marker.exists(); i++) {
      Thread.sleep(100);
    }
    assertTrue(marker.exists());

    // apply commits the emulators, which writes emulators.xml.
    panel.apply(new ApplyEvent(panel));
    assertTrue(systemFile("emulators.xml").contains("Phone"));

    button(panel, "Remove").doClick();
    flushEdt();
    assertEquals(rows, table.getRowCount());
    assertFalse(fields.get(0).isEnabled());
    // Cancel rolls back to the state that apply saved, so the removed "Phone" emulator is back.
    panel.cancel(new ApplyEvent(panel));
    assertEquals("touch", em.getEmulatorByName("Phone").getExecutable());
    em.removeEmulator(em.getEmulatorByName("Phone"));
    // The cleanup commits, so the saved file no longer holds the test emulator.
    em.commit();
  }
}
