/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.jdeveloper.webapp.utils;

import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** The IDE's own notes in a page: a comment "key=value" as the element's first child. */
public class JspJDeveloperCommentUtils {
  public static void createJDeveloperComment(XmlModel model, Element element, String key,
                                             String value) {
    element.insertBefore(model.getDocument().createComment(key + "=" + value),
                         element.getFirstChild());
  }

  public static String getJDeveloperCommentData(Element element, String key) {
    for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
      String text = n.getNodeType() == Node.COMMENT_NODE ? n.getNodeValue().trim() : "";
      if (text.startsWith(key + "=")) {
        return text.substring(key.length() + 1);
      }
    }
    return null;
  }
}
