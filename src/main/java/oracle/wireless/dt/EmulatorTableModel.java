/*
 * Presents EmulatorManager's emulators as a three-column Swing table model: name, executable and
 * parameters, with headers from localized resources. Editing is left to the default
 * AbstractTableModel behavior, so cells are not editable.
 */
package oracle.wireless.dt;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import oracle.wireless.dt.resources.MobileArb;

public class EmulatorTableModel
  extends AbstractTableModel
{
  String[] columns_;
  
  /**
   * Fetched once in the constructor; the row count and every cell are read from it on each call.
   */
  List emulators_ = null;
  
  /**
   * Column positions; they match the order in which the headers are added and the cases in
   * getValueAt.
   */
  public static final int NAME_INDEX = 0;
  public static final int EXECUTABLE_INDEX = 1;
  public static final int PARAMETER_INDEX = 2;
  
  public EmulatorTableModel()
  {
    
    ArrayList columnList = new ArrayList();
    
    columnList.add(MobileArb.getString(MobileArb.EMULATOR_PANEL_NAME));
    columnList.add(MobileArb.getString(MobileArb.EMULATOR_PANEL_EXECUTABLE));
    columnList.add(MobileArb.getString(MobileArb.EMULATOR_PANEL_PARAMS));
    
    columns_ = (String[])columnList.toArray(new String[0]);
    
    emulators_ = EmulatorManager.getInstance().getEmulators();
  }
  
  public String getColumnName(int col)
  {
    // A column index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
    return columns_[col];
  }
  
  public int getColumnCount()
  {
    return columns_.length;
  }
  
  public int getRowCount()
  {
    return emulators_.size();
  }
  
  public Object getValueAt(int row, int col)
  {
    Object ret = null;
    
    DeviceEmulator emulator = (DeviceEmulator)emulators_.get(row);
    
    // A null entry, or a column outside the three cases, returns null.
    if (emulator != null)
    {      
      switch (col)
      {
        case NAME_INDEX:
        {
          ret = emulator.getName();
          break;
        }
        
        case EXECUTABLE_INDEX:
        {
          ret = emulator.getExecutable();
          break;
        }
        
        case PARAMETER_INDEX:
        {
          ret = emulator.getParameters();
          break;
        }
      }    
    }
    
    return ret;
  }  
  
}
