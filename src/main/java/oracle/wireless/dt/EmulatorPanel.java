/*
 * Builds a preferences page for managing device emulators: a single-selection table of emulators
 * with Test, Add and Remove buttons, above a details form with name, executable and parameters
 * fields. The table reads its rows through EmulatorTableModel, while every edit here writes
 * straight into a DeviceEmulator fetched from EmulatorManager by the table's lead selection index
 * and then fires a table event so the row repaints. Selecting a row fills and enables the form; an
 * empty selection or a removal clears and disables it. When the page is applied or cancelled, the
 * manager is told to commit or roll back. Most UI updates are queued with
 * SwingUtilities.invokeLater.
 */
package oracle.wireless.dt;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.ide.panels.ApplyEvent;
import oracle.ide.panels.ApplyListener;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.wireless.dt.resources.MobileArb;

/**
 * Preferences panel for configuring device emulators.
 */
public final class EmulatorPanel
  extends DefaultTraversablePanel
  implements ApplyListener
{
  /**
   * Lays out the whole page once, using a GridBagLayout on the panel itself, and registers the
   * help topic shown for it.
   */
  public EmulatorPanel()
  {
    super();
    
    this.setLayout(new GridBagLayout());                                
    this.setHelpID("f1_preferencesmobileemulators_html");

    // All fields are assigned inside initializeComponent, so no other method may run before this
    // call.
    initializeComponent();
  }

  /**
   * Each time the page is shown, the table is repainted from the current list and the form is
   * emptied. The form does not reflect any row that might still be selected until the selection
   * changes again.
   */
  public void onEntry(TraversableContext tc)
  { 
    SwingUtilities.invokeLater(new Thread()
    {
      public void run()
      {
        EmulatorTableModel tm = (EmulatorTableModel)table_emulators.getModel();
        
        tm.fireTableDataChanged();
      
        disableDetailsPanel();        
      }
    });
  }

  public void onExit(TraversableContext tc)
    throws TraversalException
  {
    // no-op override of the default method
  }

  
  /**
   * Asks the manager to commit the emulator edits made on this page, which have already been
   * written into the emulator objects.
   */
  public void apply(ApplyEvent event)
  {
    EmulatorManager.getInstance().commit();
  }
  
  /**
   * Asks the manager to roll back the edits made since the last commit.
   */
  public void cancel(ApplyEvent e)
  {
    EmulatorManager.getInstance().rollback();    
  }
  
  /**
   * Copies the emulator's three values into the form and enables it. The fields are not bound, so
   * later edits reach the emulator only through the key listeners.
   */
  private void enableDetailsPanel(DeviceEmulator de)
  {
    text_name.setEnabled(true);
    text_name.setText(de.getName());
                
    text_executable.setText(de.getExecutable());
    text_executable.setEnabled(true);
    
    text_params.setText(de.getParameters());
    text_params.setEnabled(true);
    
    button_browse.setEnabled(true);
  }
  
  /**
   * Empties and disables the form so that no keystroke can target a row that is no longer
   * selected.
   */
  private void disableDetailsPanel()
  {
    text_name.setEnabled(false);
    text_name.setText("");
                
    text_executable.setText("");
    text_executable.setEnabled(false);
    
    text_params.setText("");
    text_params.setEnabled(false);
    
    button_browse.setEnabled(false);
  }
  
  /**
   * Creates the list panel and the details panel, wires every listener to the shared table
   * selection, then places the two panels one above the other with vertical glue below them.
   */
  private void initializeComponent()
  {
    Insets defaultInsets = new Insets (5,5,5,5);    
    GridBagConstraints constraints;
    JPanel panel_emulators = new JPanel(new GridBagLayout());
    Border titledBorder = BorderFactory.createTitledBorder(MobileArb.getString(MobileArb.EMULATOR_PANEL_EMULATOR_LIST));
    panel_emulators.setBorder(titledBorder);
    
    JPanel panel_detail = new JPanel(new GridBagLayout());
    titledBorder = BorderFactory.createTitledBorder(MobileArb.getString(MobileArb.EMULATOR_PANEL_DETAILS));
    panel_detail.setBorder(titledBorder);    
    
    // The model reads EmulatorManager's list. Row n is assumed everywhere in this class to be
    // entry n of getEmulators().
    table_emulators = new JTable(new EmulatorTableModel());    
    button_add = new JButton();
    ResourceUtils.resButton(button_add, MobileArb.getString(MobileArb.EMULATOR_PANEL_ADD));
    button_remove = new JButton();  
    ResourceUtils.resButton(button_remove, MobileArb.getString(MobileArb.EMULATOR_PANEL_REMOVE));
    button_test = new JButton();
    ResourceUtils.resButton(button_test, MobileArb.getString(MobileArb.EMULATOR_PANEL_TEST));
     
    JScrollPane scrollPane = new JScrollPane(table_emulators);
    
    // Asks for a viewport about 300 by 100 pixels, so the table shows a few rows before it
    // scrolls.
    table_emulators.setPreferredScrollableViewportSize(new Dimension(300, 100));
    // Single selection makes the lead index the one selected row, which every handler below uses
    // as its list index.
    table_emulators.setSelectionMode (ListSelectionModel.SINGLE_SELECTION);
    
    table_emulators.getSelectionModel().addListSelectionListener(new ListSelectionListener()
    {
      public void valueChanged(ListSelectionEvent e) 
      {                
        // Only the final event of a drag or key-driven change is handled, so the form is not
        // refilled for each intermediate row.
        if (e.getValueIsAdjusting())
        {
          return;
        }

        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                    
        // The selection state is read now and kept in finals, because the queued task runs later,
        // when the model may already differ.
        final boolean selectionEmpty = lsm.isSelectionEmpty();
        final int selection = lsm.getLeadSelectionIndex();
        
        SwingUtilities.invokeLater(new Thread()
        {
          public void run()
          {
            button_remove.setEnabled(!selectionEmpty);
            button_test.setEnabled(!selectionEmpty);
            
            if (!selectionEmpty)
            {
              // The lead index is used directly as the list index. A null entry leaves the form as
              // it was.
              DeviceEmulator de = (DeviceEmulator)EmulatorManager.getInstance().getEmulators().get(selection);
            
              if (de != null)
              {
                enableDetailsPanel(de);
              }
            }
            else
            {
              disableDetailsPanel();
            }
          
          }
        });
      }
    });
    
    button_add.addActionListener(new ActionListener()
    {
      public void actionPerformed(final ActionEvent e)
      {
        SwingUtilities.invokeLater(new Thread()
        {
          public void run()
          {
            // A new emulator gets a name from the manager that is not yet in use, and a localized
            // prompt string as its placeholder executable.
            DeviceEmulator de = new DeviceEmulator();
          
            de.setName(EmulatorManager.getInstance().generateFreeName());
            de.setExecutable(MobileArb.getString(MobileArb.EMULATOR_BROWSE_FOR_EXECUTABLE));
          
            try
            {
              // If the manager throws NameInUseException, the remaining steps are skipped: the
              // table is not refreshed, no row is selected, no category is added, and the trace
              // goes to standard error.
              EmulatorManager.getInstance().addEmulator(de);            
              EmulatorTableModel tm = (EmulatorTableModel)table_emulators.getModel();
            
              // This relies on addEmulator appending, so the new emulator is the last row. Three
              // emulators give a row count of 4 and index 3. The data change comes first, as it
              // clears the selection.
              tm.fireTableDataChanged();
            
              table_emulators.setEditingRow(tm.getRowCount() - 1);
              // Selecting the new last row fires the selection listener, which then fills and
              // enables the form for it.
              table_emulators.setRowSelectionInterval(tm.getRowCount() - 1, tm.getRowCount() - 1);
            
              // The category is attached only after addEmulator succeeds; removal deletes it again
              // before the emulator is dropped.
              de.addSupportedDeviceCategory(DeviceCategoryName.PDA_BROWSER);
            }
            catch (NameInUseException ne)
            {
              ne.printStackTrace();
            }
          
          }
        });
      }
    });
    
    // Stays disabled until a row is selected, because the handler needs a valid lead index.
    button_test.setEnabled(false);
    button_test.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        ListSelectionModel lsm = table_emulators.getSelectionModel();
        // Read on the event thread at click time, so the queued task starts the emulator that was
        // selected when Test was pressed.
        final int index = lsm.getLeadSelectionIndex();

        SwingUtilities.invokeLater(new Thread()
        {
          public void run()
          {
            // Holding the MobileADFManager class lock keeps this launch from overlapping other
            // code that locks the same class.
            synchronized (MobileADFManager.class)
            {
              DeviceEmulator de = (DeviceEmulator)EmulatorManager.getInstance().getEmulators().get(index);   
            
              try
              {
                // Prints the name, executable and parameters to standard output before launching.
                System.out.println("Executing:" + de.getName() + ":" + de.getExecutable() + ":" + de.getParameters());
              
                // With null or blank parameters only the executable runs. Otherwise each
                // blank-separated parameter is one argument; the executable stays whole.
                if ( (de.getParameters() == null) || (de.getParameters().trim().equals("")) )
                {
                  de.start(new String[0]);
                }
                else
                {              
                  de.start(de.getParameters().trim().split("\\s+"));
                }
              }
              catch (Exception ie)
              {
                // Any exception from start gives the same localized message. With a null parent
                // the dialog has no owner frame.
                JOptionPane.showMessageDialog(null, MobileArb.getString(MobileArb.EMULATOR_EXECUTABLE_ERROR));
              }        
            }
          }
        });
      }
    });
    
    // Stays disabled until a row is selected, like Test.
    button_remove.setEnabled(false);
    button_remove.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        ListSelectionModel lsm = table_emulators.getSelectionModel();
        final int index = lsm.getLeadSelectionIndex();

        SwingUtilities.invokeLater(new Thread()
        {
          public void run()
          {
            synchronized (MobileADFManager.class)
            {
              DeviceEmulator de = (DeviceEmulator)EmulatorManager.getInstance().getEmulators().get(index);   
            
              // The category that Add attached is deleted before the emulator leaves the manager.
              de.deleteSupportedDeviceCategory(DeviceCategoryName.PDA_BROWSER);
              EmulatorManager.getInstance().removeEmulator(de);
            
              EmulatorTableModel tm = (EmulatorTableModel)table_emulators.getModel();
            
              // A full data change is needed because the rows below the removed one shift up by
              // one; it also clears the table selection.
              tm.fireTableDataChanged();
              
              disableDetailsPanel();
            }
          }
        });
      }
    });
    
    //Start Layout
    constraints = new GridBagConstraints(0, 0, 4, 1, 0.0d, 0.0d, GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL, defaultInsets, 0, 0);    
    // The scroll pane spans the four columns of the button row beneath it.
    panel_emulators.add(scrollPane,constraints);                
        
    constraints = new GridBagConstraints(0, 1, 1, 1, 1.0d, 0.0d, GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL, defaultInsets, 0, 0);
    // The glue takes all the spare width (weightx 1) in column 0, which pushes Test, Add and
    // Remove to the right edge.
    panel_emulators.add(Box.createHorizontalGlue(), constraints);
    
    constraints = new GridBagConstraints(1, 1, 1, 1, 0.0d, 0.0d, GridBagConstraints.LINE_END, GridBagConstraints.NONE, defaultInsets, 0, 0);    
    panel_emulators.add(button_test, constraints);
    
    constraints = new GridBagConstraints(2, 1, 1, 1, 0.0d, 0.0d, GridBagConstraints.LINE_END, GridBagConstraints.NONE, defaultInsets, 0,0);
    panel_emulators.add(button_add, constraints);
    
    constraints = new GridBagConstraints(3, 1, 1, 1, 0.0d, 0.0d, GridBagConstraints.LINE_END, GridBagConstraints.NONE, defaultInsets, 0, 0);
    panel_emulators.add(button_remove, constraints);
    
    JLabel name = new JLabel(MobileArb.getString(MobileArb.EMULATOR_PANEL_NAME_LABEL));
    JLabel executable = new JLabel(MobileArb.getString(MobileArb.EMULATOR_PANEL_EXECUTABLE_LABEL));
    JLabel params = new JLabel(MobileArb.getString(MobileArb.EMULATOR_PANEL_PARAMS_LABEL));
	    
    text_name = new JTextField();
    text_executable = new JTextField();
    text_params = new JTextField();
    
    // Each label is tied to its own text field through the same localized string used to create
    // the label.
    ResourceUtils.resLabel(name, text_name, MobileArb.getString(MobileArb.EMULATOR_PANEL_NAME_LABEL));
    ResourceUtils.resLabel(executable, text_executable, MobileArb.getString(MobileArb.EMULATOR_PANEL_EXECUTABLE_LABEL));
    ResourceUtils.resLabel(params, text_params, MobileArb.getString(MobileArb.EMULATOR_PANEL_PARAMS_LABEL));
    
    text_name.addKeyListener(new KeyListener()
    {
      public void keyPressed(KeyEvent event)
      {
        //no-op
      }
      
      // On every key release the whole field text is written into the selected emulator, and only
      // its name cell is repainted. The index is read before queuing, so the edit goes to the row
      // selected when the key was released.
      public void keyReleased(KeyEvent event)
      {
        ListSelectionModel lsm = table_emulators.getSelectionModel();
        final int index = lsm.getLeadSelectionIndex();
        SwingUtilities.invokeLater(new Thread()
        {
          public void run()
          {
            DeviceEmulator de = (DeviceEmulator)EmulatorManager.getInstance().getEmulators().get(index);
            
            de.setName(text_name.getText());
            
            EmulatorTableModel tm = (EmulatorTableModel)table_emulators.getModel();
            
            tm.fireTableCellUpdated(index, EmulatorTableModel.NAME_INDEX);
          }        
        });
      }
      
      public void keyTyped(KeyEvent event)
      {
        //no-op
      }
    
    });
    
    text_executable.addKeyListener(new KeyListener()
    {
      public void keyPressed(KeyEvent event)
      {
        //no-op
      }

      // Works like the name listener, but writes the executable and repaints the executable cell.
      public void keyReleased(KeyEvent event)
      {
        ListSelectionModel lsm = table_emulators.getSelectionModel();
        final int index = lsm.getLeadSelectionIndex();

        SwingUtilities.invokeLater(new Thread()
        {
          public void run()
          {
            DeviceEmulator de = (DeviceEmulator)EmulatorManager.getInstance().getEmulators().get(index);
        
            de.setExecutable(text_executable.getText());

            EmulatorTableModel tm = (EmulatorTableModel)table_emulators.getModel();
        
            tm.fireTableCellUpdated(index, EmulatorTableModel.EXECUTABLE_INDEX);

          }
        });
      }
      
      public void keyTyped(KeyEvent event)
      {
        //no-op
      }
    });
    
    text_params.addKeyListener(new KeyListener()
    {
      public void keyPressed(KeyEvent event)
      {
        //no-op
      }
      
      // Works like the name listener, but stores the raw text as parameters. That text is split
      // into arguments only when Test is pressed.
      public void keyReleased(KeyEvent event)
      {
        ListSelectionModel lsm = table_emulators.getSelectionModel();
        final int index = lsm.getLeadSelectionIndex();

        SwingUtilities.invokeLater(new Thread()
        {
          public void run()
          {
            DeviceEmulator de = (DeviceEmulator)EmulatorManager.getInstance().getEmulators().get(index);
        
            de.setParameters(text_params.getText());
            
            EmulatorTableModel tm = (EmulatorTableModel)table_emulators.getModel();
        
            tm.fireTableCellUpdated(index, EmulatorTableModel.PARAMETER_INDEX);
          }
        
        
        });
      }
      
      public void keyTyped(KeyEvent event)
      {
        //no-op
      }
    });
    
    button_browse = new JButton(MobileArb.getString(MobileArb.EMULATOR_PANEL_BROWSE_LABEL));
    ResourceUtils.resButton(button_browse, MobileArb.getString(MobileArb.EMULATOR_PANEL_BROWSE_LABEL));
    button_browse.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        ListSelectionModel lsm = table_emulators.getSelectionModel();
        // Captured before the modal chooser opens, so the chosen file goes to the row that was
        // selected when Browse was clicked.
        final int index = lsm.getLeadSelectionIndex();
        final JFileChooser fileChooser = new JFileChooser();
        
        // Cancel or an error returns something other than APPROVE_OPTION, and the emulator is left
        // unchanged.
        int result = fileChooser.showOpenDialog(null);
        
        if (result == JFileChooser.APPROVE_OPTION)
        {          
          SwingUtilities.invokeLater(new Thread()
          {
            public void run()
            {
              File f = fileChooser.getSelectedFile();
            
              DeviceEmulator de = (DeviceEmulator)EmulatorManager.getInstance().getEmulators().get(index);            
                          
              de.setExecutable(f.getAbsolutePath());
        
              // The field is set by hand as well, because setText fires no key event, so the
              // executable listener would not see this change.
              text_executable.setText(f.getAbsolutePath());
              
              EmulatorTableModel tm = (EmulatorTableModel)table_emulators.getModel();
            
              tm.fireTableCellUpdated(index, EmulatorTableModel.EXECUTABLE_INDEX);

            }
          });          
        }
      }
    });
    
    // Labels sit in column 0 and the stretching text fields in column 1 (weightx 1); column 2
    // holds only the Browse button on the executable row.
    constraints = new GridBagConstraints(0, 0, 1, 1, 0.0d, 0.0d, GridBagConstraints.LINE_START, GridBagConstraints.NONE, defaultInsets, 0, 0);    
    panel_detail.add(name, constraints);
    
    constraints = new GridBagConstraints(1, 0, 1, 1, 1.0d, 0.0d, GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL, defaultInsets, 0,0);
    panel_detail.add(text_name, constraints);
    
    constraints = new GridBagConstraints(0, 1, 1, 1, 0.0d, 0.0d, GridBagConstraints.LINE_START, GridBagConstraints.NONE, defaultInsets, 0, 0);    
    panel_detail.add(executable, constraints);
    
    constraints = new GridBagConstraints(1, 1, 1, 1, 1.0d, 0.0d, GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL, defaultInsets, 0,0);
    panel_detail.add(text_executable, constraints);
    
    constraints = new GridBagConstraints(2, 1, 1, 1, 0.0d, 0.0d, GridBagConstraints.LINE_START, GridBagConstraints.NONE, defaultInsets, 0,0);
    panel_detail.add(button_browse, constraints);
    
    constraints = new GridBagConstraints(0, 2, 1, 1, 0.0d, 0.0d, GridBagConstraints.LINE_START, GridBagConstraints.NONE, defaultInsets, 0, 0);    
    panel_detail.add(params, constraints);
    
    constraints = new GridBagConstraints(1, 2, 1, 1, 1.0d, 0.0d, GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL, defaultInsets, 0, 0);
    panel_detail.add(text_params, constraints);    
    
    // Insets of 5 pixels on the left and right only, so the two titled panels line up with the
    // page edges.
    Insets panelInsets = new Insets(0,5,0,5);

    constraints = new GridBagConstraints(0, 0, 1, 1, 1.0d, 0.0d, GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL, panelInsets, 0, 0);    
    this.add(panel_emulators, constraints);
    
    constraints = new GridBagConstraints(0, 1, 1, 1, 1.0d, 0.0d, GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL, panelInsets, 0, 0);    
    this.add(panel_detail, constraints);
    
    constraints = new GridBagConstraints(0, 2, 1, 1, 1.0d, 1.0d, GridBagConstraints.LINE_START, GridBagConstraints.BOTH, panelInsets, 0, 0);
    // The glue takes all the leftover height (weighty 1), so the two panels stay at the top
    // instead of spreading apart.
    this.add(Box.createVerticalGlue(), constraints);
  }
  
  /**
   * Created in initializeComponent; its model is always an EmulatorTableModel, which each handler
   * casts to.
   */
  private JTable table_emulators = null;
  
  private JButton button_add;
  private JButton button_remove;
  private JButton button_test;
  private JButton button_browse;
  
  private JTextField text_name;
  private JTextField text_executable;
  private JTextField text_params;

  private List checkboxes;
  private static final int TEXT_NAME_COLUMN_INDEX = 0;
  private static final int TEXT_EXECUTABLE_COLUMN_INDEX = 1;
  private static final int TEXT_PARAMETERS_COLUMN_INDEX = 2;
}
