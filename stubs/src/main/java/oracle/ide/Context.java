/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.ide;

import oracle.ide.model.Node;
import oracle.ide.model.Project;

/** A node and the project it belongs to. */
public class Context {
  private final Node node;
  private final Project project;

  public Context(Node node, Project project) {
    this.node = node;
    this.project = project;
  }

  public Node getNode() {
    return node;
  }

  public Project getProject() {
    return project;
  }
}
