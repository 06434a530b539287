/*
 * Sets the device class of a JSP page's XML model from the device category stored in the page's
 * JDeveloper comment. Contexts that are not IDE contexts, documents that are not JSP source and
 * models that are not web app models are left alone. An unrecognised category throws
 * DeviceCategoryException, which is swallowed, so the model keeps its previous device class.
 */
package oracle.wireless.dt;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlContextSetupHook;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.webapp.utils.JspJDeveloperCommentUtils;
import oracle.jdevimpl.webapp.common.WebAppXmlModel;

import org.w3c.dom.Element;

/**
 *  Sets the device class of a JSP page's model from the device category
 *  stored in the page's JDeveloper comment.
 */
public class MobileXmlSetupHook implements XmlContextSetupHook {
    public void setup(XmlContext context) {
    	
        if (!(context instanceof JDevXmlContext))
            return;

        XMLSourceNode sNode = ((JDevXmlContext)context).getIdeDocument();

        if (!(sNode instanceof JspSourceNode))
            return;

        XmlModel model = context.getModel();
        WebAppXmlModel  webModel = null;

        if (model instanceof WebAppXmlModel) {
            if (model != null) {
            	webModel = (WebAppXmlModel) model;
            	Element documentElement = model.getDocument()
                        .getDocumentElement();
            	if (documentElement != null) {
            		
                String deviceCat = JspJDeveloperCommentUtils.getJDeveloperCommentData(documentElement, MobileADFConstants.DEVICE_CATEGORY_COMMENT_KEY);
	                try {
	                	// The result is discarded; the call serves only as a check that the
	                	// category name is valid.
	                	DeviceCategoryName.instance(deviceCat);
	                	// The first call builds the manager, whose constructor registers the
	                	// device classes and reference devices. It runs before setDeviceClass so
	                	// the class is already in the registry.
	                	MobileADFManager.getInstance();
	                    webModel.setDeviceClass(deviceCat);
	                	} catch (DeviceCategoryException dce) {
	                		;
	                	}
	                }
                }
            }
        }
}
