package oracle.wireless.dt;

/**
 *Class representing the different device categories.
 */
public class DeviceCategoryName {
  /**
   * instance() returns this shared object, so == against it holds for names obtained that way.
   */
  public static final DeviceCategoryName PDA_BROWSER = new DeviceCategoryName("pda");

  private String name;

  /**
   * Objects made through this constructor and setName are distinct from PDA_BROWSER, so compare
   * them with equals, not ==.
   */
  public DeviceCategoryName() {
  }

  private DeviceCategoryName(String name) {
    this.name = name;
  }
  
  /**
   * Get a device category name corresponding to the passed-in
   * name string.
   * 
   * @param name a String containing the name of the device
   *             Cateogry for which we want a name.
   * @return the device category name.
   * @exception DeviceCategoryException if the passed-in name is not valid.
   */
  public static DeviceCategoryName instance (String name) throws
    DeviceCategoryException {

    // Goes through the String branch of equals. A null or unknown name ends in the exception.
    if (PDA_BROWSER.equals(name)) {
      return PDA_BROWSER;
    }

    throw new DeviceCategoryException();
  }
  
  /**
   * Compare a device category name wrapped into this object
   * with the passed-in object.
   * 
   * @param that the object to compare this DeviceCategoryName with.
   * @return true if this object represents the same name as 'that'.
   */
  public boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    else if (that instanceof String) {
      // Asymmetric: PDA_BROWSER.equals("pda") is true, but "pda".equals(PDA_BROWSER) is false.
      return that.equals(getName());
    }
    else if (that instanceof DeviceCategoryName) {
      DeviceCategoryName thatName = (DeviceCategoryName)that;
      return getName().equals(thatName.getName());
    }
    else {
      return false;
    }
  }

  public String toString() {
    return getName();
  }

  /**
   * Get the name wrapped into this object.
   * 
   * @return the name wrapped into this object. 
   */
  public String getName() {
    return name;
  }

  /**
   * Wrap the passed-in name into this object.
   * 
   * @param name the name to wrap into this object.
   * @exception DeviceCategoryException if the passed-in name is not valid.
   */
  public void setName(String name) throws DeviceCategoryException {
    // Applies the same validation as instance(). The stored name is left unchanged when the
    // exception is thrown.
    if (PDA_BROWSER.equals(name)) {
      this.name = name;
    }
    else {
      throw new DeviceCategoryException();
    }
  }
}
