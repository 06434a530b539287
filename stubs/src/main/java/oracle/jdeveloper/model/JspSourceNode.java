/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.jdeveloper.model;

import java.net.URL;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.Context;

/** A JSP page. */
public class JspSourceNode extends XMLSourceNode {
  public JspSourceNode(URL url) {
    super(url);
  }

  public static XmlContext getXmlContext(Context ctx) {
    return JDevXmlContext.getXmlContext(ctx);
  }
}
