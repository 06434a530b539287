/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.jdeveloper.webapp.jsp.taglibraries.trinidad;

import javax.xml.XMLConstants;

import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Element;

public class TrinidadDTUtils {
  /** Declares the Trinidad core and html namespaces on the page's root element. */
  public static void configurePageForTrinidad(XmlContext context) {
    Element root = context.getModel().getDocument().getDocumentElement();
    root.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:tr",
                        "http://myfaces.apache.org/trinidad");
    root.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:trh",
                        "http://myfaces.apache.org/trinidad/html");
  }
}
