/*
 * Listens for a technology being added to or removed from a project; both handlers are empty, so
 * neither event has any effect.
 */
package oracle.wireless.dt;

import oracle.jdeveloper.model.JProjectTechnologyAdapter;
import oracle.jdeveloper.model.JProjectTechnologyEvent;

/**
 *  This does nothing right now.
 */
public class MobileTechHandler extends JProjectTechnologyAdapter {
    public void technologyAdded(JProjectTechnologyEvent event) {
    }

    public void technologyRemoved(JProjectTechnologyEvent event) {
    }
}
