/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.jdeveloper.runner;

import java.io.PrintWriter;

import oracle.ide.Context;
import oracle.ide.model.Node;

/** What is being run on the embedded server, and where its messages go. */
public class EmbeddedServerAdmin {
  private final Context target;
  private final PrintWriter out;

  public EmbeddedServerAdmin(Context target, PrintWriter out) {
    this.target = target;
    this.out = out;
  }

  public Context getTargetContext() {
    return target;
  }

  public Node getTargetNode() {
    return target.getNode();
  }

  public PrintWriter getPrintWriter() {
    return out;
  }
}
