/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.bali.xml.model;

import org.w3c.dom.Document;

/** A DOM document edited in transactions; a rollback puts back the document of the start. */
public class XmlModel {
  private Document document;
  private Document saved;

  public XmlModel(Document document) {
    this.document = document;
  }

  public Document getDocument() {
    return document;
  }

  public void startTransaction(String description) {
    saved = (Document)document.cloneNode(true);
  }

  public void commitTransaction() throws XmlCommitException {
    if (saved == null) {
      throw new XmlCommitException("no transaction");
    }
    saved = null;
  }

  public void rollbackTransaction() {
    if (saved != null) {
      document = saved;
      saved = null;
    }
  }
}
