package oracle.wireless.dt.utils;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;
import oracle.jdeveloper.webapp.utils.JspJDeveloperCommentUtils;
import oracle.wireless.dt.MobileADFConstants;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * XML helpers: reading the add-in's own XML resources, and the device category comment of a page.
 */
public class XmlUtils {

  /**
   * Parses the class-path resource at path, e.g. "/oracle/wireless/dt/dc.xml".
   */
  public static Document parseXmlFile(String path, boolean validating) {
    try {
      InputStream in = XmlUtils.class.getResourceAsStream(path);
      if (in == null) {
        throw new IllegalArgumentException("Resource not found: " + path);
      }
      try {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setValidating(validating);
        return factory.newDocumentBuilder().parse(in);
      } finally {
        in.close();
      }
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new IllegalStateException("Cannot parse " + path, e);
    }
  }

  /**
   * The device category named by the comment on the document element of the page in ctx; null
   * when the context holds no XML page or the page has no such comment.
   */
  public static String extractDeviceCategoryFromJDevContext(Context ctx) {
    JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(ctx);
    if (xmlContext == null) {
      return null;
    }
    Element documentElement = xmlContext.getModel().getDocument().getDocumentElement();
    if (documentElement == null) {
      return null;
    }
    return JspJDeveloperCommentUtils.getJDeveloperCommentData(
      documentElement, MobileADFConstants.DEVICE_CATEGORY_COMMENT_KEY);
  }
}
