/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.jdeveloper.jsp;

/** The wizard's page options that an extension may turn on. */
public class JspWizardNewFilePanelMediator {
  private boolean errorPageOptions;
  private boolean htmlOptions;
  private int choices;

  public void enableErrorPageOptions(boolean enable) {
    errorPageOptions = enable;
  }

  public void enableHtmlOptions(boolean enable) {
    htmlOptions = enable;
  }

  public void enableChoices(int choices) {
    this.choices = choices;
  }

  public String toString() {
    return "error page options " + errorPageOptions + ", html options " + htmlOptions
      + ", choices " + choices;
  }
}
