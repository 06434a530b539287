/*
 * Exercises the Mobile preferences page. There is one tab per device category, with one radio
 * button per reference device to choose the default device. A table maps each device to an
 * emulator. OK (apply) saves the default devices and emulators to the system folder, and Cancel
 * reloads what was last saved.
 */
package oracle.wireless.dt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.DefaultCellEditor;

import oracle.ide.panels.ApplyEvent;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.webapp.designer.DeviceRegistry;

import org.junit.Test;

public class MobilePanelTest extends AddinFixture {

  /**
   * Builds a fresh panel, opens it as the preferences dialog would, and checks that exactly one
   * category tab is shown.
   */
  private static MobilePanel shownPanel() {
    MobilePanel panel = new MobilePanel();
    panel.onEntry(new TraversableContext());
    assertEquals(1, find(panel, DeviceCategoryTab.class).size());
    return panel;
  }

  @Test
  public void defaultDeviceIsSavedOnOkAndRestoredOnCancel() throws Exception {
    MobilePanel panel = shownPanel();
    List<JRadioButton> buttons = find(panel, JRadioButton.class);
    // One radio button for each of the three PDA reference devices.
    assertEquals(3, buttons.size());
    DeviceCategory pda = MobileADFManager.getInstance().getDeviceCategory("pda");
    for (JRadioButton b : buttons) {
      // Exactly the current default device is selected.
      assertEquals(b.getText().equals(pda.getDefaultReferenceDevice()), b.isSelected());
    }

    button(panel, "240 X 320").doClick();
    // A click changes the category's default at once, before apply.
    assertEquals("240 X 320", pda.getDefaultReferenceDevice());
    panel.apply(new ApplyEvent(panel));
    assertTrue(systemFile("default-rds.xml").contains("240 X 320"));
    // apply writes default-rds.xml and updates the registry's default device for "pda".
    assertEquals("240 X 320", DeviceRegistry.getRegistry().getReferenceDeviceName(null, "pda"));

    panel = shownPanel();
    button(panel, "320 X 240").doClick();
    assertEquals("320 X 240", pda.getDefaultReferenceDevice());
    // Cancel reloads the last saved default, undoing the click.
    panel.cancel(new ApplyEvent(panel));
    assertEquals("240 X 320", pda.getDefaultReferenceDevice());
  }

  @Test
  public void cancelWithUnreadableSavedFilesKeepsTheSettings() throws Exception {
    EmulatorManager em = EmulatorManager.getInstance();
    DeviceEmulator emulator = new DeviceEmulator();
    emulator.setName(em.generateFreeName());
    em.addEmulator(emulator);
    DeviceCategory pda = MobileADFManager.getInstance().getDeviceCategory("pda");
    String device = pda.getDefaultReferenceDevice();
    File folder = new File(System.getProperty("ide.system.dir"), "oracle.wireless.dt");
    Files.writeString(new File(folder, "emulators.xml").toPath(), "");
    Files.writeString(new File(folder, "default-rds.xml").toPath(), "");
    MobilePanel panel = shownPanel();
    try {
      panel.cancel(new ApplyEvent(panel));
      assertEquals(emulator, em.getEmulatorByName(emulator.getName()));
      assertEquals(device, pda.getDefaultReferenceDevice());
    } finally {
      em.removeEmulator(emulator);
      // apply rewrites both files from memory, so later tests find readable files again.
      panel.apply(new ApplyEvent(panel));
    }
  }

  @Test
  public void tableMapsDevicesToEmulators() throws Exception {
    EmulatorManager em = EmulatorManager.getInstance();
    DeviceEmulator emulator = new DeviceEmulator();
    emulator.setName(em.generateFreeName());
    emulator.addSupportedDeviceCategory(DeviceCategoryName.PDA_BROWSER);
    em.addEmulator(emulator);

    MobilePanel panel = shownPanel();
    JTable table = find(panel, JTable.class).get(0);
    assertTrue(table.getModel() instanceof ReferenceDeviceTableModel);
    // Column 1 is edited through a combo box of emulator names.
    JComboBox choices = (JComboBox)((DefaultCellEditor)table.getColumnModel().getColumn(1)
                                      .getCellEditor()).getComponent();
    assertEquals(ReferenceDeviceTableModel.NONE, choices.getItemAt(0));
    // NONE comes first, and the newly added emulator comes last.
    assertEquals(emulator.getName(), choices.getItemAt(choices.getItemCount() - 1));

    assertEquals("240 X 320", table.getValueAt(0, 0));
    // Row 0 is the first PDA device, and it starts with no emulator.
    assertEquals(ReferenceDeviceTableModel.NONE, table.getValueAt(0, 1));
    table.setValueAt(emulator.getName(), 0, 1);
    assertEquals(emulator.getName(), table.getValueAt(0, 1));
    // Choosing an emulator in the table updates the emulator manager directly.
    assertEquals(emulator, em.getEmulatorByDevice("240 X 320"));
    panel.apply(new ApplyEvent(panel));
    assertTrue(systemFile("emulators.xml").contains("240 X 320"));

    // Choosing NONE unmaps the device, so the manager has no emulator for it.
    table.setValueAt(ReferenceDeviceTableModel.NONE, 0, 1);
    assertEquals(ReferenceDeviceTableModel.NONE, table.getValueAt(0, 1));
    assertEquals(null, em.getEmulatorByDevice("240 X 320"));
    em.removeEmulator(emulator);
    em.commit();
  }
}
