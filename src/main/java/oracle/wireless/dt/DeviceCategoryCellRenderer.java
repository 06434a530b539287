package oracle.wireless.dt;

import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * Cell renderer for a list of device categories.
 */
public class DeviceCategoryCellRenderer extends JPanel {

  public DeviceCategoryCellRenderer() {
    // Left-aligned flow keeps each cell's contents packed at the leading edge.
    setLayout(new FlowLayout(FlowLayout.LEFT));
  }
}
