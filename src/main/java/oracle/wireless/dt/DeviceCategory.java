package oracle.wireless.dt;

import java.awt.Dimension;
import java.util.ArrayList;

/**
 * Bean representing the metadata for a device category.
 */
public class DeviceCategory {
  /**
   * Device category identifier.
   */
  private DeviceCategoryName name;

  /**
   * Name of reference device repository to use.
   */
  private String deviceRepositoryName;

  /**
   * Name for device category meant to be displayed to the end user.
   */
  private String displayableName;

  /**
   * List of reference devices that will be used as wireless device Z-order.
   */
  private ArrayList referenceDevices;

  /**
   * The name of the reference device used as default reference device.
   */
  private String defaultReferenceDevice;

  /**
   * The conversion factor from window to device coordinates.
   */
  private Dimension conversion;

  /**
   * The CSS code for the wireless device.
   */
  private String css;

  /**
   * Get the device category identifier.
   * 
   * @return the device category identifier.
   */
  public DeviceCategoryName getName() {
    // Loaded categories always have a name, because DeviceCategoryManager skips any element whose
    // name fails DeviceCategoryName.instance.
    return name;
  }

  /**
   * Set the device category identifier.
   * 
   * @param name the device category identifier.
   */
  public void setName(DeviceCategoryName name) {
    this.name = name;
  }

  /**
   * Get the list of reference devices that will be used as the
   * wireless device Z-order.
   * 
   * @return an ArrayList containing Strings representing
   *         the list of devices used to construct the wireless device
   *         Z-order.
   */
  public ArrayList getReferenceDevices() {
    // Returns the stored list itself, so changes through it are seen by every holder. The XML
    // loader in DeviceCategoryManager does not set this list.
    return referenceDevices;
  }

  /**
   * Set the list of reference devices that will be used
   * as the wireless device Z-order.
   * 
   * @param referenceDevices an ArrayList containing Strings representing
   *                         the list of devices used to construct the wireless device
   *                         Z-order.
   */
  public void setReferenceDevices(ArrayList referenceDevices) {
    // Keeps the caller's list as is, so later edits by the caller show through here.
    this.referenceDevices = referenceDevices;
  }

  /**
   * Get the device that will be selected by default to
   * create the wireless device.
   * 
   * @return the name of the default reference device.
   */
  public String getDefaultReferenceDevice() {
    // Null until set. DeviceCategoryTab matches it against button labels, so a value matching no
    // label selects the first button.
    return defaultReferenceDevice;
  }

  /**
   * Set the device that will be selected by default to
   * create the wireless device.
   * 
   * @param defaultReferenceDevice the default device to use in the
   *                               wireless device Z-order.
   */
  public void setDefaultReferenceDevice(String defaultReferenceDevice) {
    // DeviceCategoryTab calls this whenever a radio button is clicked, passing the button's label.
    this.defaultReferenceDevice = defaultReferenceDevice;
  }

  /**
   * Get the conversion factor from window coordinates to
   * device coordinate (simulated screen).
   * 
   * @return a Dimension object containing the conversion factors to convert
   *         from window coordinates to device coordinates.
   */
  public Dimension getConversion() {
    // Null when the category's XML element has no conversion-factor child. The Dimension is
    // mutable and shared with the caller.
    return conversion;
  }

  /**
   * Set the conversion factor from window coordinates to
   * device coordinate (simulated screen).
   * 
   * @param conversion a Dimension object containing the conversion factors 
   *                   to convert from window coordinates to device coordinates.
   */
  public void setConversion(Dimension conversion) {
    this.conversion = conversion;
  }

  /**
   * Get the CSS code for the wireless device.
   * 
   * @return the CSS code for the wireless device.
   */
  public String getCss() {
    // Null when the XML has no css element or that element has no child node.
    return css;
  }

  /**
   * Set the CSS code for the wireless device.
   * 
   * @param css the CSS code for the wireless device.
   */
  public void setCss(String css) {
    this.css = css;
  }

  /**
   * Get the name of the reference device repository to use.
   * 
   * @return the name of the reference device repository to use.
   */
  public String getDeviceRepositoryName() {
    return deviceRepositoryName;
  }

  /**
   * Set the name of the reference device repository to use.
   * 
   * @param deviceRepositoryName the name of the reference device
   *                             repository to use.
   */
  public void setDeviceRepositoryName(String deviceRepositoryName) {
    this.deviceRepositoryName = deviceRepositoryName;
  }

  /**
   * Set the name used to display the Device Category.
   * 
   * @param displayableName the name to use to display the Device Category.
   */
  public void setDisplayableName(String displayableName) {
    this.displayableName = displayableName;
  }

  /**
   * Get the name used to display the Device Category.
   * 
   * @return the name to use to display the Device Category.
   */
  public String getDisplayableName() {
    // findByDisplayableName uses this as its lookup key.
    return displayableName;
  }
}
