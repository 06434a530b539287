/*
 * A preferences panel that shows a single device category tab and ties the panel's apply and
 * cancel actions to the emulator and reference device managers. The tab is built in the
 * constructor and again on each entry, and each build replaces what the previous one added.
 */
package oracle.wireless.dt;

import java.awt.BorderLayout;

import oracle.ide.panels.ApplyEvent;
import oracle.ide.panels.ApplyListener;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;

/**
 * Class for initial mobile preferences panel.
 */
public final class MobilePanel extends DefaultTraversablePanel
  implements ApplyListener {
    public MobilePanel() {
      setHelpID("f1_preferencesmobile_html");
      setLayout(new BorderLayout());
      initializeComponent(); 
    }

    public void onEntry(TraversableContext tc) {
      initializeComponent();
    }

    public void onExit(TraversableContext tc)
      throws TraversalException {
    }
      
    /**
     * Commits emulator settings, then reference device settings, and only after both commits
     * pushes each category's default reference device into the device registry as its preferred
     * device.
     */
    public void apply(ApplyEvent event) {
      EmulatorManager.getInstance().commit();

      ReferenceDeviceManager.getInstance().commit();

      MobileADFManager.getInstance().updateDefaultReferenceDevices();
    }
    
    /**
     * Rolls back both managers, so edits made in the panel since the last commit are dropped.
     */
    public void cancel(ApplyEvent e) {
      EmulatorManager.getInstance().rollback();
      ReferenceDeviceManager.getInstance().rollback();
    }
    
    private void initializeComponent() {
        MobileADFManager.getInstance().deviceCategoryNames();
        // only the pda tab is shown; it replaces the one built on an earlier entry
        this.removeAll();
        this.add(new DeviceCategoryTab(DeviceCategoryName.PDA_BROWSER.getName()));
    }
}
