/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.jdeveloper.deploy.dt;

import oracle.ide.model.Project;
import oracle.jdeveloper.xml.oc4j.Oc4jConfigAdmin;

public class J2eeDeployment {
  public static Oc4jConfigAdmin newOc4jConfigAdmin(Project project) {
    return new Oc4jConfigAdmin();
  }
}
