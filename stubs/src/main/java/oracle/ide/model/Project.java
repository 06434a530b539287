/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.ide.model;

import java.net.URL;

/** A project: its URL is its folder. */
public class Project extends Node {
  public Project(URL folder) {
    super(folder);
  }
}
