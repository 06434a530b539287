package oracle.wireless.dt;

import java.awt.Dimension;
import java.util.ArrayList;

import oracle.wireless.dt.utils.XmlUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Singleton class for accessing device categories.
 */
public class DeviceCategoryManager {
  /**
   * Created eagerly, so the XML is parsed when the class is initialized, and any parse error shows
   * up then.
   */
  private static DeviceCategoryManager ourInstance_ = new DeviceCategoryManager();

  /**
   * Holds only categories whose name attribute DeviceCategoryName.instance accepted, in document
   * order.
   */
  private ArrayList deviceCategories_ = new ArrayList();
  
  // The path of the device category metadata file.
  private static final String DC_XML = "/oracle/wireless/dt/dc.xml";

  // Names of the xml elements used in the device category parsing.
  private static final String XML_DEVICE_CATEGORY = "device-category";
  private static final String XML_CONVERSION_FACTOR = "conversion-factor";
  private static final String XML_CSS = "css";

  /**
   * Get the instance of the DeviceCategoryManager singleton.
   *
   * @return the instance of the DeviceCategoryManager singleton.
   */
  public static DeviceCategoryManager getInstance() {
    return ourInstance_;
  }

  /**
   * Get the list of DeviceCategory currently loaded into memory.
   *
   * @return an array of elements of class DeviceCategory.
   */
  public DeviceCategory[] deviceCategories() {
    // Returns a new array, but the DeviceCategory objects in it are shared with this manager.
    return (DeviceCategory[])deviceCategories_.toArray(new DeviceCategory[]
      {});
  }

  /**
   * Constructor for this singleton.
   */
  private DeviceCategoryManager() {
    // load all the device categories from the XML file
    loadDeviceCategoriesFromXml();
  }

  /**
   * Linear scan where the first match wins if displayable names repeat. Returns null when nothing
   * matches, and a null argument throws NullPointerException.
   */
  public DeviceCategory findByDisplayableName(String displayable) {
    for (int i = 0; i < deviceCategories_.size(); ++i) {
      DeviceCategory cat = (DeviceCategory)deviceCategories_.get(i);
      if (displayable.equals(cat.getDisplayableName())) {
        return cat;
      }
    }
    return null;
  }


  public String[] deviceCategoryDisplayableNames() {
    String[] names = new String[deviceCategories_.size()];
    for (int i = 0; i < deviceCategories_.size(); ++i) {
      DeviceCategory cat = (DeviceCategory)deviceCategories_.get(i);
      names[i] = cat.getDisplayableName();
    }
    return names;
  }

  /**
   * Get the names of the DeviceCategories.
   *
   * @return an array of String, one for each DeviceCategory available.
   */
  public String[] deviceCategoryNames() {
    String[] names = new String[deviceCategories_.size()];
    for (int i = 0; i < deviceCategories_.size(); ++i) {
      DeviceCategory cat = (DeviceCategory)deviceCategories_.get(i);
      // getName() is never null here, because categories are added only after setName succeeded.
      names[i] = cat.getName().toString();
    }
    return names;
  }
  
  private void loadDeviceCategoriesFromXml() {
    
    Document doc = XmlUtils.parseXmlFile(DC_XML, false);
    NodeList dcs = doc.getElementsByTagName(XML_DEVICE_CATEGORY);
      for (int i = 0; i < dcs.getLength(); ++i) {
        Element dc = (Element)dcs.item(i);
        String name = dc.getAttribute("name");
        String deviceRepositoryName = dc.getAttribute("device-repository-name");
        String displayableName = dc.getAttribute("displayable-name");
        DeviceCategory cur = new DeviceCategory();
        try {
          // A rejected name skips the whole element before conversion-factor and css are read.
          cur.setName(DeviceCategoryName.instance(name));
          cur.setDeviceRepositoryName(deviceRepositoryName);
          cur.setDisplayableName(displayableName);
        }
        catch (DeviceCategoryException dce) {
          continue;
        }
        // getElementsByTagName searches all descendants, and only the first conversion-factor
        // found is used.
        Element cf = (Element)dc.getElementsByTagName(XML_CONVERSION_FACTOR).item(0);
        if (cf != null) {
          // Both width and height must be present and integers. Otherwise NumberFormatException
          // ends the whole load.
          int width = Integer.parseInt(cf.getAttribute("width"));
          int height = Integer.parseInt(cf.getAttribute("height"));
          cur.setConversion(new Dimension(width, height));
        }

        Element css = (Element)dc.getElementsByTagName(XML_CSS).item(0);
        if (css != null) {
          // Only the first child node is read, and it must be a Text node (CDATA qualifies). Any
          // other node type fails the cast.
          Text text = (Text)css.getFirstChild();
          if (text != null) {
            cur.setCss(text.getData());
          }
        }
        deviceCategories_.add(cur);
      }
  }
}
