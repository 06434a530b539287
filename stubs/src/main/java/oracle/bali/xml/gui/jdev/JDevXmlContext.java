/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.bali.xml.gui.jdev;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlContextSetupHook;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.common.WebAppXmlModel;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * The XML context of a page file: one per file, its model the parsed page. The registered setup
 * hooks run when a context is first made.
 */
public class JDevXmlContext extends XmlContext {
  private static final Map<String, JDevXmlContext> contexts = new HashMap<String, JDevXmlContext>();
  private final XMLSourceNode node;

  private JDevXmlContext(XMLSourceNode node, XmlModel model) {
    super(model);
    this.node = node;
  }

  public XMLSourceNode getIdeDocument() {
    return node;
  }

  /** The context of the context's page, or null when its node is no XML page. */
  public static synchronized JDevXmlContext getXmlContext(Context ctx) {
    if (ctx == null || !(ctx.getNode() instanceof XMLSourceNode)) {
      return null;
    }
    XMLSourceNode node = (XMLSourceNode)ctx.getNode();
    String path = URLFileSystem.getPath(node.getURL());
    JDevXmlContext context = contexts.get(path);
    if (context == null) {
      Document doc = parse(new File(path));
      XmlModel model = node instanceof JspSourceNode ? new WebAppXmlModel(doc) : new XmlModel(doc);
      context = new JDevXmlContext(node, model);
      contexts.put(path, context);
      for (XmlContextSetupHook hook : getSetupHooks()) {
        hook.setup(context);
      }
    }
    return context;
  }

  /** Writes the model's document back to the page file. */
  public void save() throws IOException {
    try {
      TransformerFactory.newInstance().newTransformer().transform(
        new DOMSource(getModel().getDocument()),
        new StreamResult(new File(URLFileSystem.getPath(node.getURL()))));
    } catch (TransformerException e) {
      throw new IOException(e);
    }
  }

  private static Document parse(File file) {
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      return factory.newDocumentBuilder().parse(file);
    } catch (ParserConfigurationException | SAXException | IOException e) {
      throw new IllegalArgumentException(file + ": " + e.getMessage(), e);
    }
  }
}
