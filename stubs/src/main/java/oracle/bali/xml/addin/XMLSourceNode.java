/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.bali.xml.addin;

import java.net.URL;

import oracle.ide.model.Node;

/** A node whose file is an XML document. */
public class XMLSourceNode extends Node {
  public XMLSourceNode(URL url) {
    super(url);
  }
}
