package oracle.wireless.dt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Class representing a device emulator meant to provide a more
 * accurate device emulation.
 * <p />
 * A DeviceEmulator is linked to reference devices and to the
 * device categories it supports.
 */
public class DeviceEmulator {

  /** name of this device emulator. */
  private String name;
  /** executable path reference of this emulator. */
  private String executable_;
  /** parameters' list of the executable. */
  private String parameters_;

  // the device categories that are supported by this emulator
  private List supportedDeviceCategories_ = new ArrayList();

  // the reference devices that are linked to this emulator

  private List referenceDevices_ = new ArrayList();

  /**
   * Creates a DeviceEmulator object.
   */
  public DeviceEmulator() {
  }

  /**
   * Compares this object with another DeviceEmulator based on the name 
   * used to address this
   * device emulator.
   * 
   * <p />
   *@param other the other object to compare with this object.
   * @return true if the DeviceEmulator name fields are the same.
   */
  public boolean equals(Object other) {
    // Equality uses the name only, so the name must be set before this object is compared with
    // another emulator.
    if (this == other) {
      return true;
    } else if (other instanceof DeviceEmulator) {
      DeviceEmulator otherD = (DeviceEmulator)other;
      // EmulatorManager.addEmulator relies on this through List.contains to reject duplicate
      // names.
      return this.name.equals(otherD.getName());
    }
    return false;
  }

  /**
   * Gets the program's absolute path associated with this device.
   * @return a String with the absolute path.
   */
  public String getExecutable() {
    return executable_;
  }

  /**
   * Sets the program's absolute path associated with this device emulator.
   * @param executable a String with the absolute path.
   */
  public void setExecutable(String executable) {
    this.executable_ = executable;
  }

  /**
   * Gets the program's parameters at the start of the program.
   * @return a String with the params.
   */
  public String getParameters() {
    return parameters_;
  }

  /**
   * Sets the program's parameters at the start of the program.
   * @param parameters a String with the params.
   */
  public void setParameters(String parameters) {
    this.parameters_ = parameters;
  }

  /**
   * Starts the program with the passed-in arguments, each one passed whole, so that blanks in the
   * program's path or in an argument split nothing. The program writes to the IDE's console, so
   * none of its streams is left unread.
   * @param arguments the program's arguments.
   * @return the started process.
   * @exception IOException if the program cannot be started.
   */
  public Process start(String[] arguments) throws IOException {
    String[] command = new String[arguments.length + 1];
    command[0] = executable_;
    System.arraycopy(arguments, 0, command, 1, arguments.length);
    return new ProcessBuilder(command).inheritIO().start();
  }

  /**
   * This method returns the name of this device emulator.
   *
   * @return a String representing the name of this emulator.
   */
  public String getName() {
    return name;
  }


  /**
   * This method modifies the name used to represent the emulator.
   *
   * @param name the new name used to represent the emulator.
   */
  public void setName(String name) {

    this.name = name;
  }

  /**
   * Add the passed-in device category to the list of device
   * categories supported by this emulator.
   *
   * @param catName the name of the device category that we want to add to
   * the list of device devices supported by this emulator.
   */
  public void addSupportedDeviceCategory(DeviceCategoryName catName) {
    // contains goes through DeviceCategoryName.equals, so a second entry with the same name is
    // ignored.
    if (!supportedDeviceCategories_.contains(catName)) {
    	supportedDeviceCategories_.add(catName);
    }
  }

  /**
   * Remove the passed-in device category from the list of device
   * categories supported by this emulator.
   *
   * @param catName the name of the device category that we want to remove from
   * the list of device devices supported by this emulator.
   */
  public void deleteSupportedDeviceCategory(DeviceCategoryName catName) {
	  // Removes only the first entry equal to catName.
	  supportedDeviceCategories_.remove(catName);
  }

  /**
   * Used to get the list of device categories supported by this emulator.
   *
   * @return a List of DeviceCategoryName representing the
   * supported device categories.
   */
  public List getSupportedDeviceCategories() {
    // Returns the live list, and adding through it bypasses the duplicate check.
    return supportedDeviceCategories_;
  }


  /**
   * Used to set the list of device categories supported by this emulator.
   *
   * @param supportedDeviceCategories a List of DeviceCategoryName representing the
   * supported device categories.
   */
  public void setSupportedDeviceCategories(List supportedDeviceCategories) {
	  // Stored as is. Null is allowed, and getSupportedDeviceCategoryString returns "" for it.
	  this.supportedDeviceCategories_ = supportedDeviceCategories;
  }


  /**
   * Used to retrieve a full string representation of each supported device
   * category name.
   * @return a String of device category names concatenated together.
   */
  public String getSupportedDeviceCategoryString() {
	  try {
		  String concat = "";
		  if (supportedDeviceCategories_ == null) {
			  return "";
		  }
		  Iterator it = supportedDeviceCategories_.iterator();
		  while (it.hasNext()) {
			  DeviceCategoryName s = (DeviceCategoryName)it.next();
			  // Each name is followed by ", ". For example, [pda] builds "pda, " and the substring
			  // below trims it to "pda".
			  concat += s + ", ";
		  }
		  // An empty list makes this substring(0, -2), which throws. The catch then returns "", as
		  // it also does for non-DeviceCategoryName entries.
		  return concat.substring(0, concat.length()-2);
	  } catch (Exception e) {
		  return "";
	  }
  }

  /**
   * Add the passed-in reference device to the list of reference
   * devices that are handled by this emulator.
   *
   * @param deviceName the name of the reference device that are handled
   * by this emulator.
   */
  public void addReferenceDevice(String deviceName) {
    // Duplicates are allowed here, unlike for supported categories.
    referenceDevices_.add(deviceName);
  }

  /**
  * Remove the passed-in reference device from the list of reference
  * devices that are handled by this emulator.
  *
  * @param deviceName the name of the reference device that are not handled
  * by this emulator anymore.
  */
  public void removeReferenceDevice(String deviceName) {
    // Removes only the first occurrence of deviceName.
    referenceDevices_.remove(deviceName);
  }


  /**
   * Get the list of reference devices handled by this emulator.
   *
   * @return a String array containing the name of the reference devices
   * handled by this emulator.
   */
  public String[] getReferenceDevices() {
	  if (referenceDevices_ != null) {
		  // Returns a copy, so changing the array does not affect this emulator.
		  return (String[])referenceDevices_.toArray(new String[]{});
	  } else {
		  return null;
	  }
  }

  /**
   * Set the list of reference devices handled by this emulator.
   *
   * @param referenceDevices a String array containing the name of the reference devices
   * handled by this emulator.
   */
  public void setReferenceDevices(String[] referenceDevices) {
	  // Copied into a new ArrayList because Arrays.asList is fixed-size, and add or remove would
	  // fail on it. A null array throws NullPointerException.
	  this.referenceDevices_ = new ArrayList(Arrays.asList(referenceDevices));
  }
}
