/*
 * Adds a mobile option to the new-page wizards whose IDs are "jsp-faces" and "adf-region". The
 * constructor builds a one-checkbox panel and loads the device category names. getGUI attaches a
 * listener and pre-ticks the box when the active project's technology scope already holds the
 * mobile scope. While the box is ticked, onEntry and the listener turn off ADF options on the
 * JsfWizardController, and onExit rewrites the required tag library list in the traversable
 * context. After the page exists, postJSPCreationHook prepares it for Trinidad and records the
 * first device category in one model transaction. setMediator must be called before the checkbox
 * is toggled or onExit runs with it unticked, since mediator_ is used there.
 */
package oracle.wireless.dt.wizards;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import oracle.adfdt.view.rich.wizard.JsfWizardController;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.TechnologyScope;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.jsp.JspWizardNewFilePanelExtension;
import oracle.jdeveloper.jsp.JspWizardNewFilePanelMediator;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.libraries.JspLibraryManager;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.webapp.jsp.taglibraries.trinidad.TrinidadDTUtils;
import oracle.jdeveloper.webapp.utils.JspJDeveloperCommentUtils;
import oracle.jdevimpl.webapp.common.WebAppXmlModel;
import oracle.wireless.dt.DeviceCategoryManager;
import oracle.wireless.dt.MobileADFAddin;
import oracle.wireless.dt.MobileADFConstants;
import oracle.wireless.dt.MobileADFManager;
import oracle.wireless.dt.resources.MobileArb;

import org.w3c.dom.Element;

public class MobileJspWizardExtension
    extends JspWizardNewFilePanelExtension {
    private static final String TITLE_TAG = "title";
    private static final String TITLE_ATTR = "title";
    private static final String ADF_CORE_PREFIX = "af";
    private static final String DOCUMENT_TAG = "document"; // NOT USED
    private static final String HTML_TAG = "html"; // NOT USED
    private static final String AF_FORM_TAG = "form"; // NOT USED
    private static final String JSP_NAMESPACE = "http://java.sun.com/JSP/Page";
    /**
     * Wizard IDs that supportsWizardID accepts; it compares by equals on the argument, so a null
     * ID throws.
     */
    private static final String JSP_FACES_WIZARD_ID = "jsp-faces";
    private static final String ADF_REGION_WIZARD_ID = "adf-region";


    private JPanel panel_;
    // UI Components
    private JCheckBox enableMobile_;
    /**
     * Display names and internal names of device categories, filled once in the constructor; only
     * categoryValues_[0] is ever written to a page.
     */
    private String categories_[];
    private String categoryValues_[];
    /**
     * Tag library list seen on the first onExit, kept so that unticking the box later restores it.
     */
    private String[] originalTagLibs_;
    /**
     * Static and shared by every instance; its entries are used as regular expressions in
     * setRequiredLibraries, and the LinkedHashSet keeps insertion order while ignoring duplicates.
     */
    private static final Set<String> _NAMESPACES = new LinkedHashSet<String>();
    private JspWizardNewFilePanelMediator mediator_;
    private String adfUri;
    private String adfhUri;
    private String trinidadUri;
    private String trinidadhUri;

    // Logger
    private final java.util.logging.Logger m_logger =
        java.util.logging.Logger.getLogger(this.getClass().getName());
    /**
     * Stays null until onEntry, so the checkbox listener must tolerate an early click.
     */
    private JsfWizardController _controller;
    private static final float _WEIGHT = 10.0F;

    static {
        _NAMESPACES.add(MobileADFConstants.TRINIDAD_H_NS);
        _NAMESPACES.add(MobileADFConstants.TRINIDAD_NS);
    }

    public void setMediator(JspWizardNewFilePanelMediator m) {
        this.mediator_ = m;
    }

    public MobileJspWizardExtension() {
        super();
        // Both arrays come from the same manager, so they are read at construction and not
        // refreshed for the life of the extension.
        categories_ =
            DeviceCategoryManager.getInstance().deviceCategoryDisplayableNames();
        categoryValues_ =
            DeviceCategoryManager.getInstance().deviceCategoryNames();
        // create UI
        panel_ = new JPanel(new GridBagLayout());
        enableMobile_ = new JCheckBox();
        ResourceUtils.resButton(enableMobile_,
                                MobileArb.getString(MobileArb.NEW_WIZARD_ENABLE_MOBILE));
        panel_.add(enableMobile_,
                   new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                                          GridBagConstraints.NORTHWEST,
                                          GridBagConstraints.NONE,
                                          new Insets(0, 0, 0, 6), 0, 0));
    }

    public boolean supportsWizardID(String wizardID) {
        m_logger.log(Level.INFO, "wizardID:" + wizardID);
        return wizardID.equals(JSP_FACES_WIZARD_ID) ||
            wizardID.equals(ADF_REGION_WIZARD_ID);
    }

    /* (non-Javadoc)
     * @see oracle.ide.panels.TraversableContextGUI#onEntry(oracle.ide.panels.TraversableContext)
     */
    public void onEntry(TraversableContext context) {
        // Looked up per entry from the traversable context, so a fresh wizard context yields its
        // own controller.
        _controller = JsfWizardController.findOrCreate(context);
        // Only the ticked state is pushed here; an unticked box leaves the controller's current
        // settings alone.
        if (enableMobile_.isSelected()) {
            _controller.setAdfOptionsEnabled(false);
            _controller.setDisableAdfFacesInstallation(true);
        }
    }

    public void onExit(TraversableContext traversableContext) throws TraversalException {
        // A missing key is treated as an empty list so that Arrays.asList and HashSet below never
        // see null.
        String[] requiredURIs =
            (String[])traversableContext.get("TagLibrariesTraversablePanel.REQUIRED_TAG_LIBRARIES_KEY");
        String[] newRequiredUris = null;
        if (requiredURIs == null) {
            requiredURIs = new String[] { };
        }
        // Captured only on the first exit. For example, if the list was {A} then and the box is
        // later unticked, onExit writes {A} back whatever the current list holds.
        if (originalTagLibs_ == null) {
            originalTagLibs_ = requiredURIs;
        }
        List uriList = Arrays.asList(requiredURIs);
        // Copying into a HashSet drops duplicate URIs and allows the add and remove steps below.
        Set set = new HashSet(uriList);
        if (enableMobile_.isSelected()) {
            // Must run before the removals: adfUri and adfhUri are fields that stay null until a
            // matching library is found. If none is found, nothing is removed.
            scanLibrariesForADFFaces();
            MobileADFManager.getInstance();
            // Adds every installed library URI that matches a registered namespace pattern, then
            // the ADF Faces rich and html URIs are taken back out.
            setRequiredLibraries(set);
            if (adfUri != null && adfUri.length() > 0) {
                set.remove(adfUri);
            }
            if (adfhUri != null && adfhUri.length() > 0) {
                set.remove(adfhUri);
            }
            newRequiredUris =
                    (String[])set.toArray(new String[] { });
        } else {
            newRequiredUris = originalTagLibs_;
            this.mediator_.enableErrorPageOptions(true);
            this.mediator_.enableHtmlOptions(true);
        }
        
        // Writes the result under the same key it read, so the tag library panel sees the edited
        // list.
        traversableContext.put("TagLibrariesTraversablePanel.REQUIRED_TAG_LIBRARIES_KEY",
                               newRequiredUris);
    }

    public float getWeight() {
        return _WEIGHT;
    }

    private void scanLibrariesForADFFaces() {
        Collection col = JspLibraryManager.getInstance().getAllLibraries();
        Iterator it = col.iterator();
        while (it.hasNext()) {
            JspLibrary lib = (JspLibrary)it.next();
            String uri = lib.getURI();
            // String.matches tests the whole URI against a regular expression, so the dots in the
            // pattern match any single character.
            if (uri.matches("http://xmlns.oracle.com/adf/faces/html")) {
                adfhUri = uri;
            } else if (uri.matches("http://xmlns.oracle.com/adf/faces/rich")) {
                adfUri = uri;
            }
        }
    }

    /**
     * Mutates the caller's set in place. A URI matching several namespace patterns is added once,
     * because the target is a Set.
     */
    private void setRequiredLibraries(Set set) {
        Collection col = JspLibraryManager.getInstance().getAllLibraries();
        String[] namespaceArray =
            _NAMESPACES.toArray(new String[] { });
        Iterator it = col.iterator();
        while (it.hasNext()) {
            JspLibrary lib = (JspLibrary)it.next();
            String uri = lib.getURI();
            for (String namespace : namespaceArray) {
                if (uri.matches(namespace)) {
                    set.add(uri);
                }
            }
        }
    }

    /**
     * Called by the framework to have this extension display its GUI
     */
    public JComponent getGUI() {
        // Read before the listener is attached; this throws if Ide.getActiveProject returns null.
        TechnologyScope tScope =
            TechnologyScopeConfiguration.getInstance(Ide.getActiveProject()).getTechnologyScope();
        // add a listener to enable/disable device category choices
        enableMobile_.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    JCheckBox source = (JCheckBox)event.getSource();
                    if (source.isSelected()) {
                        mediator_.enableChoices(1);
                    } else {
                        // if nothing enabled, set to standard
                        mediator_.enableChoices(1);
                    }
                    // Mirrors onEntry: ticking disables ADF options and installation of ADF Faces,
                    // and unticking re-enables both.
                    if (_controller != null) {
                        boolean mobileIsOn = source.isSelected();
                        _controller.setAdfOptionsEnabled(!mobileIsOn);
                        _controller.setDisableAdfFacesInstallation(mobileIsOn);
                    }
                }
            });
        // Only pre-ticks the box; it never unticks it, so a box the user ticked stays ticked.
        if (tScope.contains(MobileADFAddin.getTechScope())) {
            // enable the wizard checkbox
            enableMobile_.setSelected(true);
        }
        return panel_;
    }

    /**
     * Runs after the wizard has created the page; with the box unticked the page is left
     * untouched.
     */
    public void postJSPCreationHook(Context ctx,
                                    JspSourceNode jspSourceNode) {
        if (enableMobile_.isSelected()) {
            // insert the DD comment
            XmlContext context = JspSourceNode.getXmlContext(ctx);
            TrinidadDTUtils.configurePageForTrinidad(context);
            // An empty category array would throw ArrayIndexOutOfBoundsException here.
            String deviceCat = categoryValues_[0];

            injectDeviceCategoryComment(ctx, deviceCat);
        }
    }

    private void injectDeviceCategoryComment(Context ctx,
                                             String deviceCat) {
        // Both edits below share one transaction on this model, so either both the comment and the
        // device class are kept or neither is.
        JDevXmlContext xCont = JDevXmlContext.getXmlContext(ctx);
        XmlModel model = xCont.getModel();
        model.startTransaction(MobileArb.getString(MobileArb.NEW_WIZARD_COMMENT_INJECTION));
        boolean transactionSuccess = false;
        try {
            Element documentElement =
                model.getDocument().getDocumentElement();
            // Record the device category as a JDeveloper comment on the page.
            if (documentElement != null) {
                JspJDeveloperCommentUtils.createJDeveloperComment(model,
                                                                  documentElement,
                                                                  MobileADFConstants.DEVICE_CATEGORY_COMMENT_KEY,
                                                                  deviceCat);
            }

            // Only a WebAppXmlModel can store the device class; other models get just the comment.
            WebAppXmlModel webModel = null;
            if (model instanceof WebAppXmlModel) {
                webModel = (WebAppXmlModel)model;
                webModel.setDeviceClass(deviceCat);
            }

            model.commitTransaction();
            // Set only after a successful commit, so any earlier exception, caught or not, leaves
            // it false.
            transactionSuccess = true;
        } catch (XmlCommitException xce) {
            // the transaction is rolled back below
        } finally {
            // Runs in finally, so a runtime exception from the comment or device class calls also
            // triggers a rollback before propagating.
            if (!transactionSuccess) {
                model.rollbackTransaction();
            }
        }
    }

    /**
     * Adds to the static set, so a namespace registered here applies to every instance's next
     * onExit.
     */
    public static void addNamespace(String namespace) {
        _NAMESPACES.add(namespace);
    }
}
