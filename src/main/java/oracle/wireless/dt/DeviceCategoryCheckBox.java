package oracle.wireless.dt;

import javax.swing.JPanel;

/**
 * Panel for a device category check box.
 */
public class DeviceCategoryCheckBox extends JPanel {
  /**
   * Adds no children, so the panel starts empty with JPanel's default layout.
   */
  public DeviceCategoryCheckBox() {
  }
}
