/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.jdeveloper.jsp;

import javax.swing.JComponent;

import oracle.ide.Context;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.model.JspSourceNode;

/** Adds options to the new JSP page wizard. */
public abstract class JspWizardNewFilePanelExtension {
  public abstract void setMediator(JspWizardNewFilePanelMediator mediator);

  public abstract boolean supportsWizardID(String wizardID);

  public abstract void onEntry(TraversableContext context);

  public abstract void onExit(TraversableContext context) throws TraversalException;

  public abstract float getWeight();

  public abstract JComponent getGUI();

  public abstract void postJSPCreationHook(Context context, JspSourceNode node);
}
