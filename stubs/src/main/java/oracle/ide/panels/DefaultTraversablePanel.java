/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.ide.panels;

import javax.swing.JPanel;

public class DefaultTraversablePanel extends JPanel {
  private String helpID;

  public void setHelpID(String helpID) {
    this.helpID = helpID;
  }

  public void onEntry(TraversableContext tc) {
  }

  public void onExit(TraversableContext tc) throws TraversalException {
  }
}
