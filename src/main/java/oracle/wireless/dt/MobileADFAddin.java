package oracle.wireless.dt;

import oracle.bali.xml.model.XmlContext;
import oracle.ide.Addin;
import oracle.ide.config.IdeSettings;
import oracle.ide.model.TechId;
import oracle.ide.model.TechnologyRegistry;
import oracle.ide.panels.Navigable;
import oracle.jdeveloper.el.ELManager;
import oracle.jdeveloper.jsp.CollaboratingEmbeddedServerExtensionManager;
import oracle.jdeveloper.jsp.JspWizardManager;
import oracle.wireless.dt.resources.MobileArb;
import oracle.wireless.dt.wizards.MobileJspWizardExtension;

/**
 * IDE add-in that wires the mobile technology scope and its tools into the IDE.
 */
public class MobileADFAddin
  implements Addin 
{
  // Tech scope identifier
  private static final String TECH_SCOPE_ID = "MobileTechScope";
  
  // Tech id top level extension id
  public static final String MOBILEADF_EXTENSION_ID = "oracle.wireless.dt";

  /**
   * Holds the same string as TECH_SCOPE_ID.
   */
  public static final String MOBILEADF_KEY = "MobileTechScope";

  /**
   * Creates a new instance of MobileADFAddin
   */
  public MobileADFAddin()
  {
    super();
  }

  /**
   * Called by the IDE at startup; registers the mobile technology scope,
   * preferences page, XML setup hook, EL variable provider, embedded server
   * extension and JSP wizard extension.
   */
  public void initialize()
  {
    TechnologyRegistry reg = TechnologyRegistry.getInstance();
    // The scope is registered with the JSF technology as its base. getTechScope later looks it up
    // by the same ID.
    reg.registerTechnology(TECH_SCOPE_ID, 
                           MobileArb.getString(MobileArb.ADDIN_NAVIGABLE_MOBILE), 
                           MobileArb.getString(MobileArb.ADDIN_DESC),
                           reg.getTechId("JSF"));

    // Register Preferences Page                
    mobileNavigable = new Navigable(MobileArb.getString(MobileArb.ADDIN_NAVIGABLE_MOBILE),
                                    MobilePanel.class);
    mobileNavigable.addChildNavigable(new Navigable(MobileArb.getString(MobileArb.ADDIN_NAVIGABLE_EMULATORS),
                                                    EmulatorPanel.class));
    IdeSettings.registerUI (mobileNavigable);
    
    XmlContext.registerSetupHook(new MobileXmlSetupHook());

    // Register variable resolver
    ELManager.getELManager().
      registerVariableProvider(new MobileVariableProvider());

    // Register embedded server extension
    CollaboratingEmbeddedServerExtensionManager mgr = 
      CollaboratingEmbeddedServerExtensionManager.
        getCollaboratingEmbeddedServerExtensionManager();
    mgr.registerEmbeddedServerExtension(new MobileRunnerExtension());
    
    JspWizardManager manager = JspWizardManager.getJspWizardManager();
    manager.registerJspWizardNewFilePanelExtension(MobileJspWizardExtension.class);
    
  }
  
  /**
   * Returns the registry entry for TECH_SCOPE_ID; it reflects the scope only after initialize has
   * registered it.
   */
  public static TechId getTechScope() 
  {
    TechnologyRegistry reg = TechnologyRegistry.getInstance();
    return reg.getTechId(TECH_SCOPE_ID);
  }

  /**
   * Set in initialize and not read elsewhere in this class.
   */
  private Navigable mobileNavigable;

}
