package oracle.wireless.dt;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.ide.ExtensionRegistry;
import oracle.ide.net.URLFileSystem;
import oracle.wireless.dt.resources.MobileArb;

/**
 * Class managing the device emulators.
 */
public class EmulatorManager {

  /** instance of the singleton. */
  private static EmulatorManager ourInstance = new EmulatorManager();
  /** name of the configuration file. */
  private static final String CONFIG_FILENAME = "emulators.xml";
  /** List of device emulator. */
  private List emulators_ = new ArrayList();
  /** Map from reference device name to device emulator. */
  private Map rd2emulatorMap_ = new HashMap();

  /** configuration file. */
  private File configFile_;

  /**
   * logger object.
   */
  private final Logger m_logger = Logger.getLogger(getClass().getName());


  /**
   * Get the instance of the singleton.
   * @return the instance of the singleton.
   */
  public static EmulatorManager getInstance() {
    // The instance is built eagerly, so the IDE extension registry and the config file are touched
    // when the class is initialized.
    return ourInstance;
  }

  /**
   * Constructor of the singleton. When the configuration file exists, the
   * emulators are loaded from it; otherwise an empty configuration is
   * created and saved.
   */
  private EmulatorManager() {
    // retrieve the java extension registry to find out the file path.
    ExtensionRegistry jer = ExtensionRegistry.getExtensionRegistry();
    // The config file lives in this extension's system directory.
    File systemDirectory = new File(URLFileSystem.getPath(jer.getSystemDirectory(MobileADFAddin.MOBILEADF_EXTENSION_ID)));
    configFile_= new File(systemDirectory, CONFIG_FILENAME);
    // detect if the config file exists

    if (!configFile_.exists()) {
      // First-run path: the empty list and map are filled, then written out so later runs take the
      // load path.
      initializeOSDependentEmulators();

      // then compile the map with all the device
      rehash();

      // save the newly created configuration.
      saveEmulatorsToXML();
    } else {
     // Loading also rebuilds rd2emulatorMap_, so no separate rehash is needed.
     loadEmulatorsFromXML();
    }
  }


  private void initializeOSDependentEmulators() {
    String lcOSName = System.getProperty("os.name").toLowerCase();

    boolean MAC_OS_X = lcOSName.startsWith("mac os");
    boolean WINDOWS = lcOSName.startsWith("windows");

    List emulators = new ArrayList();
    List rdEmulatedList = null;

    DeviceCategory[] dcs = DeviceCategoryManager.getInstance().deviceCategories();

    for(int i=0; i < dcs.length; i++) {
      DeviceCategory dc = dcs[i];
        rdEmulatedList = dc.getReferenceDevices();

        DeviceEmulator de = null;

    }

  }


  /**
   * Loads emulator information from the XML file and rehashes the list.
   */
  private void loadEmulatorsFromXML() {
    XMLDecoder dec = null;
    try {
      // On a missing, empty or malformed file emulators_ and rd2emulatorMap_ keep their previous
      // values, which are empty on first construction.
      dec = new XMLDecoder(new BufferedInputStream(new
          FileInputStream(configFile_)));
      emulators_ = (List)dec.readObject();
      // A null top-level object in the file becomes an empty list.
      if (emulators_ == null) {
        emulators_ = new ArrayList();
      }
      // Rebuilt the same way as rehash(): when two emulators list the same device, the later one
      // wins.
      rd2emulatorMap_ = new HashMap();
      Iterator it = emulators_.iterator();
      while (it.hasNext()) {
        DeviceEmulator de = (DeviceEmulator)it.next();
        String[] rdNames = de.getReferenceDevices();
        for (int i = 0; (rdNames != null) && (i < rdNames.length); i++) {
          String name = rdNames[i];
          // add name -> emulator mapping
          rd2emulatorMap_.put(name, de);
        }
      }

    }
    catch (FileNotFoundException fnfe) {
      m_logger.log(Level.INFO,"File not found exception");
      fnfe.printStackTrace();
    }
    catch (RuntimeException re) {
      m_logger.log(Level.WARNING, "Unreadable " + configFile_, re);
    }
    finally {
      if (dec != null) {
        dec.close();
      }
    }
  }

  /**
   * Saves the list of emulators to the xml file
   */
  private void saveEmulatorsToXML() {

    try {
      // Opening FileOutputStream truncates the existing file before anything is written.
      XMLEncoder e = new XMLEncoder(new BufferedOutputStream(new FileOutputStream(configFile_)));
      // Ensures an empty list is written instead of null.
      if (emulators_ == null) {
        emulators_ = new ArrayList();
      }
      e.writeObject(emulators_);
      e.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * This method returns the list of all the available device
   * emulator names.
   *
   * @return an array of Strings containing the name of the
   * device emulators installed.
   */
  public String[] getEmulatorNames() {
    String[] names = new String[emulators_.size()];
    for (int i = 0; i < emulators_.size(); ++i) {
      DeviceEmulator de = (DeviceEmulator)emulators_.get(i);
      names[i] = de.getName();
    }
    return names;

  }

  /**
   * This method generates a new name for a DeviceEmulator.
   * <p />
   * The method uses the default name specified in the MobileArb file
   * followed by the first integer that gives a name not yet used to
   * identify a device emulator.
   *
   * @return a free name to identify a new device emulator.
   */
  public String generateFreeName() {
  	int i = 1;
  	String basename = MobileArb.getString(MobileArb.EMULATOR_MANAGER_BASENAME);
  	// obtain the array of strings representing the already present
  	// emulator names.

  	String[] emulatorNames = getEmulatorNames();

  	// Example with basename "base": if base1 and base2 are taken, the loop tries base1, base2 and
  	// returns base3.
  	StringBuffer newName = new StringBuffer(basename);
  	int length = basename.length();

  	while(true) {
  		newName.append(i);
      boolean found = false;
      for (int j=0; j < emulatorNames.length; j++) {
      	if (emulatorNames[j].equals(newName.toString())) {
      	  // Trims back to the basename so the next pass appends a fresh number instead of
      	  // extending the old one.
      	  newName.delete(length, newName.length());
      	  found = true;
      	}
      }
      // Ends once a number is unused, which must happen because the name list is finite.
      if (!found) return newName.toString();
      i++;
  	}
  }


  /**
   * This method adds a DeviceEmulator to the list of emulators.
   * @param de the object used to identify a specific emulator to add.
   *
   * @exception NameInUseException if the same DeviceEmulator is added
   *                               more than once.
   */
  public synchronized void addEmulator(DeviceEmulator de) throws NameInUseException {

    // contains uses DeviceEmulator.equals, so any emulator with the same name is rejected.
    if (emulators_.contains(de)) {
      throw new NameInUseException(de.getName());
    }
    // The device map is not updated and nothing is saved here. Call rehash() and commit() for
    // that.
    emulators_.add(de);
  }

  /**
   * This method removes a DeviceEmulator from the list of emulators.
   * @param de the object representing a device emulator profile to delete.
   */
  public void removeEmulator(DeviceEmulator de) {
    // Removes the first emulator with an equal name. The map and the file stay as they are until
    // rehash() and commit().
    emulators_.remove(de);
  }

  /**
   * Save the current state of the list of emulators. This method disk-synchronize
   * the configuration file with the in-memory List 'emulators_'.
   */
  public void commit() {
    saveEmulatorsToXML();
  }

  /**
   * Load again the list of emulators from the disk storage file into the in-memory List 'emulators_'.
   */
  public void rollback() {
    // Replaces in-memory changes with the file contents. If the file is missing, the current state
    // stays in place.
    loadEmulatorsFromXML();
  }

  /**
   * This method gets the list of device emulators.
   *
   * @return an iterator to go through the list of device emulators.
   */
  public Iterator emulators() {
    return emulators_.iterator();
  }

  /**
   * This method gets the list of device emulators.
   *
   * @return a List of device emulators.
   */
  public List getEmulators() {
    // Returns the live list, so edits through it skip the duplicate-name check in addEmulator.
    return emulators_;
  }


  /**
   * Get the names of the device emulators associated with the passed-in
   * device category name.
   *
   * @param dcName the name of the device category for which we want to
   *               retrieve the device emulators for.
   *
   * @return the list of device emulators names associated with this device
   *         category.
   */
  public String[] getEmulatorNamesForDC(String dcName) {
    ArrayList names = new ArrayList();
    for (int i = 0; i < emulators_.size(); ++i) {
      DeviceEmulator de = (DeviceEmulator)emulators_.get(i);
      List dcs = de.getSupportedDeviceCategories();
      // The setter allows null, which supports no category.
      if (dcs == null) {
        continue;
      }
      Iterator it = dcs.iterator();
      while (it.hasNext()) {
        DeviceCategoryName dcn = (DeviceCategoryName)it.next();
        // Matches on the name string through DeviceCategoryName.equals.
        if (dcn.equals(dcName)) {
          names.add(de.getName());
        }
      }
    }
    return (String[])names.toArray(new String[]{});

  }

  /**
   * This method returns the DeviceEmulator associated with the specified device
   *
   * @param deviceName the name of the device.
   *
   * @return a DeviceEmulator object, null otherwise.
   */
  public DeviceEmulator getEmulatorByDevice(String deviceName) {
    // Only as current as the last rehash() or load.
    return (DeviceEmulator) rd2emulatorMap_.get(deviceName);
  }


   /**
    * This method returns the DeviceEmulator based on the name assigned
    * to the emulator.
    *
    * @param deName is the name of the device emulator to retrieve.
    * @return a DeviceEmulator object, null if the object was not found.
    */
   public DeviceEmulator getEmulatorByName(String deName) {
     Iterator it = emulators_.iterator();
     while (it.hasNext()) {
       DeviceEmulator de = (DeviceEmulator)it.next();
       if (de.getName().equals(deName)) {
         return de;
       }
     }
     return null;
   }


  /**
   * This method compiles again the mapping between reference device
   * names and associated device emulators.
   */
  public void rehash() {
    // A new map is built each time, and the last emulator listing a device wins.
    rd2emulatorMap_  = new HashMap();
    Iterator it = emulators_.iterator();
    while (it.hasNext()) {
      DeviceEmulator de = (DeviceEmulator) it.next();
      String[] rdNames = de.getReferenceDevices();
      for (int i=0; (rdNames != null) && (i < rdNames.length); i++) {
        String name = rdNames[i];
        // add name -> emulator mapping
        rd2emulatorMap_.put(name, de);
      }
    }
  }
}
