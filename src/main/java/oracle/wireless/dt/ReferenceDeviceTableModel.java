/*
 * Backs a two-column table that pairs each reference device of one named device category with the
 * emulator it is registered to. The constructor picks that category's device list from
 * MobileADFManager, and every row reads one device from it by index. Column 1 is looked up live
 * from EmulatorManager by device name, and an edit there moves the device from its current
 * emulator to the chosen one before EmulatorManager.rehash is called.
 */
package oracle.wireless.dt;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.table.AbstractTableModel;

import oracle.wireless.dt.resources.MobileArb;

public class ReferenceDeviceTableModel extends AbstractTableModel {
  /**
   * Header texts from MobileArb; their order fixes column 0 as the device name and column 1 as the
   * emulator.
   */
  String [] columns;
  /**
   * Holds whatever the matched category's getReferenceDevices returned; stays null when no
   * category name equals deviceCat.
   */
  ArrayList referenceDevices = null;

  /**
   * Shown in column 1 when a device has no emulator or the emulator's name is empty.
   */
  public static final String NONE = MobileArb.getString(MobileArb.REFERENCE_TABLE_NONE);

  public ReferenceDeviceTableModel(String deviceCat) {
    ArrayList columnList = new ArrayList();
    columnList.add(MobileArb.getString(MobileArb.REFERENCE_TABLE_DEVICE_LABEL));
    columnList.add(MobileArb.getString(MobileArb.REFERENCE_TABLE_EMULATOR_LABEL));
    columns = (String[])columnList.toArray(new String[0]);
    // The loop has no break, so if several categories share the name, the last one scanned
    // supplies the list.
    Iterator it = MobileADFManager.getInstance().deviceCategories();
    while (it.hasNext()) {
       DeviceCategory category = (DeviceCategory)it.next();
       if (category.getName().getName().equals(deviceCat)) {
         referenceDevices = category.getReferenceDevices();
       }
    }
  }

  @Override
  public String getColumnName(int column) {
    return columns[column];
  }

  @Override
  public int getColumnCount() {
      return columns.length;
  }

  @Override
  public int getRowCount() {
      return referenceDevices.size();
  }

  @Override
  public boolean isCellEditable(int row, int column) {
    // Only the emulator column accepts edits; device names are read-only.
    if (column == 1) {
        return true;
    }
    return false;
  }

  @Override
  public Object getValueAt(int row, int column) {
    ReferenceDevice rd = (ReferenceDevice)referenceDevices.get(row);
    if (rd != null) {
      if (column == 0) {
        return rd.getName();
      }
      else if (column == 1) {
        // Emulator is found by device name, so a device with no emulator gives null here and the
        // cell shows NONE.
        DeviceEmulator de = EmulatorManager.getInstance().getEmulatorByDevice(rd.getName());
        String selected = null;
        if (de != null) {
          selected = de.getName();
        }
        if ((selected == null) || (selected.equals(""))) {
          return NONE;
        }
        else {
          return selected;
        }
      }
   }
   // Reached for a null row entry or any column other than 0 and 1.
   return null;
  }

  @Override
  public void setValueAt(Object value, int row, int column) {
    ReferenceDevice rd = (ReferenceDevice)referenceDevices.get(row);
    String newDEName = (String)value;

    // if there is an emulator registered for this device, unregister
    DeviceEmulator de = EmulatorManager.getInstance().getEmulatorByDevice(rd.getName());
    // Removing first keeps the device from staying registered with both the old and the new
    // emulator.
    if (de != null) {
      de.removeReferenceDevice(rd.getName());
    }

    // register this device with the new emulator
    DeviceEmulator newDe = EmulatorManager.getInstance().getEmulatorByName(newDEName);
    // If getEmulatorByName returns null, the device is left removed from its previous emulator and
    // registered with none.
    if (newDe != null) {
     newDe.addReferenceDevice(rd.getName());
    }

    // update in emulator manager
    EmulatorManager.getInstance().rehash();
  }
}
