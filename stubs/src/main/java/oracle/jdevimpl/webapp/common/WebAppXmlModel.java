/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.jdevimpl.webapp.common;

import oracle.bali.xml.model.XmlModel;

/** The model of a web page, with the device class the page is designed for. */
public class WebAppXmlModel extends XmlModel {
  private String deviceClass;

  public WebAppXmlModel(org.w3c.dom.Document document) {
    super(document);
  }

  public void setDeviceClass(String deviceClass) {
    this.deviceClass = deviceClass;
  }

  public String getDeviceClass() {
    return deviceClass;
  }
}
