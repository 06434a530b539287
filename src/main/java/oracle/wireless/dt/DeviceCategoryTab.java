/*
 * Builds the settings tab for one device category: radio buttons, one per reference device name,
 * that store the clicked name as the category's default reference device, and a table that maps
 * reference devices to emulators through a combo box editor. The names and the category come from
 * MobileADFManager, looked up by the name passed to the constructor.
 */
package oracle.wireless.dt;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import oracle.wireless.dt.resources.MobileArb;

public class DeviceCategoryTab extends JPanel {

	/**
	 * Kept so the listener can fetch the category again by name on each click, rather than holding
	 * the one read at construction.
	 */
	private final String dcName_; 

	public DeviceCategoryTab(String dcName) {
		this.dcName_ = dcName;  
		this.setName(dcName);
		this.setLayout(new BorderLayout());


		String[] referenceDeviceNames = MobileADFManager.getInstance()
				.referenceDeviceNamesForCategory(dcName);
		DeviceCategory dc = MobileADFManager.getInstance().getDeviceCategory(dcName);
		String default_rd = dc.getDefaultReferenceDevice();

		JPanel defaultDevicePanel = new JPanel();
		defaultDevicePanel.setLayout(new BoxLayout(defaultDevicePanel, BoxLayout.Y_AXIS));

		defaultDevicePanel.setBorder(new TitledBorder(new EtchedBorder(), MobileArb.getString(MobileArb.DEVICE_CATEGORY_TAB_DEFAULT_SCREEN_SIZE)));
		ButtonGroup group = new ButtonGroup();
		// A null name array yields zero buttons, and the selection step below is then skipped.
		int rb_cnt = (referenceDeviceNames != null) ? referenceDeviceNames.length : 0;
		JRadioButton[] rb = new JRadioButton[rb_cnt];

		// Stays 0 when no name equals the stored default, so the first button is selected.
		// Example: names {A, B, C} with default "B" give index 1.
		int default_index = 0;

		ActionListener rbListener = new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				DeviceCategory dc = MobileADFManager.getInstance().getDeviceCategory(dcName_);
				JRadioButton rb = (JRadioButton) event.getSource();
				String selectedScreenSize = rb.getText();
				dc.setDefaultReferenceDevice(selectedScreenSize);
			}
		};


		for (int i = 0; i < rb_cnt; i++) {
			// Null names leave a null slot in rb, which is why the selection step checks the slot
			// before use.
			if (referenceDeviceNames[i] != null) {
				rb[i] = new JRadioButton(referenceDeviceNames[i]);

				if (referenceDeviceNames[i].equals(default_rd)) {
					default_index = i;
				}

				rb[i].addActionListener(rbListener);
				group.add(rb[i]);
				defaultDevicePanel.add(rb[i]);
			}
		}

		if (rb_cnt > 0 && rb[default_index] != null) {
			rb[default_index].setSelected(true);
		}
		
		// Compares references, so it holds only when the name is the PDA_BROWSER object itself,
		// which DeviceCategoryName.instance returns for "pda".
		if (dc.getName() == DeviceCategoryName.PDA_BROWSER) {
			defaultDevicePanel.add(new JLabel(MobileArb.getString(MobileArb.DEVICE_CATEGORY_TAB_UNIT_PIXELS)));
		} else {
			defaultDevicePanel.add(new JLabel(MobileArb.getString(MobileArb.DEVICE_CATEGORY_TAB_UNIT_CHARS)));
		}

		add(defaultDevicePanel, BorderLayout.NORTH);

		// Each reference device with its emulator; choosing NONE unmaps the device.
		JPanel defaultEmulatorPanel = new JPanel(new BorderLayout());
		defaultEmulatorPanel.setBorder(new TitledBorder(new EtchedBorder(), MobileArb.getString(MobileArb.DEVICE_CATEGORY_TAB_DEFAULT_EMULATOR)));
		JTable emulatorTable = new JTable(new ReferenceDeviceTableModel(dcName));
		JComboBox emulators = new JComboBox(EmulatorManager.getInstance().getEmulatorNamesForDC(dcName));
		// Index 0 puts NONE first, ahead of every emulator that supports this category.
		emulators.insertItemAt(ReferenceDeviceTableModel.NONE, 0);
		emulatorTable.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(emulators));
		defaultEmulatorPanel.add(new JScrollPane(emulatorTable), BorderLayout.CENTER);
		add(defaultEmulatorPanel, BorderLayout.CENTER);
	}

	public void refresh() {

	}
}
