package oracle.wireless.dt;

import java.awt.Dimension;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import oracle.ide.ExtensionRegistry;
import oracle.ide.net.URLFileSystem;
import oracle.wireless.dt.utils.XmlUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Singleton that loads the predefined reference devices for each device category from dc.xml, then
 * applies the default device each category last saved to default-rds.xml under the extension's
 * system directory.
 */
public class ReferenceDeviceManager {
  /**
   * Created eagerly when the class loads, so the first getInstance call reads both files.
   */
  private static ReferenceDeviceManager ourInstance = new ReferenceDeviceManager();
  private File configFile_;
  private static final String CONFIG_FILENAME     = "default-rds.xml";
  private static final String DC_XML              = "/oracle/wireless/dt/dc.xml";
  private static final String XML_DEVICE_CATEGORY = "device-category";
  private static final String XML_REFERENCE_DEVICE    = "reference-device";

  public static ReferenceDeviceManager getInstance() {
    return ourInstance;
  }

  /**
   * Order matters: the XML load gives every category a default, and the saved user defaults then
   * override it.
   */
  private ReferenceDeviceManager() {
    ExtensionRegistry registry = ExtensionRegistry.getExtensionRegistry();
    File systemDirectory       = new File(URLFileSystem.getPath(registry.getSystemDirectory(MobileADFAddin.MOBILEADF_EXTENSION_ID)));
    configFile_                = new File(systemDirectory, CONFIG_FILENAME);

    // -- load all the predefined device categories
    loadDevicesFromXML();
    // -- load the reference device defaults
    loadUserDefaults();
  }

  /**
   * Load the User Defaults and set those as the default reference devices
   */
  private void loadUserDefaults() {
    XMLDecoder dec = null;
    try {
      // On a missing, empty or unreadable file the defaults set by the XML load stay in place.
      dec = new XMLDecoder(new BufferedInputStream(new FileInputStream(configFile_)));
      // Keys are category names from getName().getName() and values are device names. A category
      // with no entry in the map gets a null default.
      Map defaultRds = (HashMap)dec.readObject();
      DeviceCategory[] dcs = DeviceCategoryManager.getInstance().deviceCategories();
      for (int i = 0; i < dcs.length; i++) {
        dcs[i].setDefaultReferenceDevice((String)defaultRds.get(dcs[i].getName().getName()));
      }
    }
    catch (FileNotFoundException e) {
      // First time user
    }
    catch (RuntimeException e) {
      e.printStackTrace();
    }
    finally {
      if (dec != null) {
        dec.close();
      }
    }
  }

  /**
   * Save the Default Reference Devices as User Defaults
   */
  private void saveUserDefaults() {
    // One entry is written per known category, and the whole file is rewritten on each save.
    Map defaultRds = new HashMap();
    DeviceCategory[] dcs = DeviceCategoryManager.getInstance().deviceCategories();
    for (int i = 0; i < dcs.length; i++) {
      defaultRds.put(dcs[i].getName().getName(), dcs[i].getDefaultReferenceDevice());
    }
    try {
     XMLEncoder enc = new XMLEncoder(new BufferedOutputStream(new FileOutputStream(configFile_)));
     enc.writeObject(defaultRds);
     enc.close();
    }
    catch (FileNotFoundException e) {
      // the defaults are not saved if the file cannot be written
    }
  }

  /**
   * Each device-category element is matched to a known category by its displayable-name; one that
   * matches none is skipped. Any exception stops the rest of the load and is printed.
   */
  private void loadDevicesFromXML() {
    try {
      Document doc                        = XmlUtils.parseXmlFile(DC_XML, false);
      NodeList  dcs                       = doc.getElementsByTagName(XML_DEVICE_CATEGORY);
      for (int i = 0; i < dcs.getLength(); i++) {
        Element  dc                = (Element)dcs.item(i);
        DeviceCategory deviceCategory = DeviceCategoryManager.getInstance().findByDisplayableName(dc.getAttribute("displayable-name"));
        // A category that is not known has nowhere to keep its devices.
        if (deviceCategory == null) {
          continue;
        }
        Dimension  conversion      = deviceCategory.getConversion();
        ArrayList  referenceDevices        = new ArrayList();
        NodeList   devices                 = dc.getElementsByTagName(XML_REFERENCE_DEVICE);
        int        n                       = devices != null ? devices.getLength() : 1;

        for (int j = 0; j < n; j++) {
          Element rd = (Element)devices.item(j);

          if (rd != null) {
            int width  = 0;
            int height = 0;
            String widthStr = null;
            String heightStr = null;
            String tables = rd.getAttribute("TablesCapable");
            // Defaults
            if (tables == null || tables.length() == 0) {
              tables = "false";
            }
            widthStr = rd.getAttribute("width");
            heightStr = rd.getAttribute("height");

            int characterWidth = width;
            int characterHeight = height;

            // parse the width/height, falling back to 0
            try {
              width = Integer.parseInt(widthStr);
            }
            catch (NumberFormatException ignore) {
              width = 0;
            }
            try {
              height = Integer.parseInt(heightStr);
            }
            catch (NumberFormatException ignore) {
              height = 0;
            }

            // The character sizes keep the values as read, before any pixel conversion.
            characterWidth = width;
            characterHeight = height;

            // convert to pixels if the category defines a conversion
            if (conversion != null) {
              // The conversion factors are cast to int, so fractions are dropped. For example, 20
              // x 30 characters with a conversion of 8 x 16 gives 160 x 480 pixels.
              width *= (int)conversion.getWidth();
              height *= (int)conversion.getHeight();
            }

            // create in reference device with specified width and height
            ReferenceDevice referenceDevice = new ReferenceDevice(deviceCategory.getName());
            // Make and model hold the pixel size as text, for example "160" and "480".
            referenceDevice.setMake(Integer.toString(width));
            referenceDevice.setModel(Integer.toString(height));
            referenceDevice.setCssTemplate(deviceCategory.getCss());
            referenceDevice.setWidth(width);
            referenceDevice.setHeight(height);
            referenceDevice.setCharacterWidth(characterWidth);
            referenceDevice.setCharacterHeight(characterHeight);
            referenceDevice.setTables(tables);
            referenceDevices.add(referenceDevice);
            // set the default reference device
            deviceCategory.setDefaultReferenceDevice(referenceDevice.getName());
          }
        }
        // Replaces the category's list. A category with no devices gets an empty list.
        deviceCategory.setReferenceDevices(referenceDevices);
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Persists the defaults currently held by the categories.
   */
  public void commit() {
    saveUserDefaults();
  }

  /**
   * Re-reads the saved file, discarding defaults changed since the last commit.
   */
  public void rollback() {
    loadUserDefaults();
  }
}
