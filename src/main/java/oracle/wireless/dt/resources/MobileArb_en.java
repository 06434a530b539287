/*
 * English variant of the MobileArb bundle, named with the standard locale suffix for a resource
 * bundle family. Its key constants and contents mirror MobileArb one for one. An index a caller
 * takes from MobileArb is applied to whichever array the loaded bundle holds, so this array must
 * keep the same order and length as MobileArb's.
 */
package oracle.wireless.dt.resources;

import oracle.ide.util.ArrayResourceBundle;

public final class MobileArb_en extends ArrayResourceBundle {
  /**
   * Same values as the MobileArb constants; keeping them equal keeps both arrays addressed the
   * same way.
   */
  public static final int DEVICE_CATEGORY_TAB_DEFAULT_DEVICE = 0;
  public static final int DEVICE_CATEGORY_TAB_FULL_SCREEN = 1;
  public static final int DEVICE_CATEGORY_TAB_NONE = 2;
  public static final int DEVICE_CATEGORY_TAB_DEFAULT_SCREEN_SIZE = 3;
  public static final int DEVICE_CATEGORY_TAB_UNIT_PIXELS = 4;
  public static final int DEVICE_CATEGORY_TAB_UNIT_CHARS = 5;
  public static final int DEVICE_CATEGORY_TAB_DEFAULT_EMULATOR = 6;
  public static final int EMULATOR_PANEL_EMULATOR_LIST = 7;
  public static final int EMULATOR_PANEL_DETAILS = 8;
  public static final int EMULATOR_PANEL_ADD = 9;
  public static final int EMULATOR_PANEL_TEST = 10;
  public static final int EMULATOR_PANEL_REMOVE = 11;
  public static final int EMULATOR_PANEL_NAME = 12;
  public static final int EMULATOR_PANEL_NAME_LABEL = 13;
  public static final int EMULATOR_PANEL_EXECUTABLE = 14;
  public static final int EMULATOR_PANEL_EXECUTABLE_LABEL = 15;
  public static final int EMULATOR_PANEL_BROWSE_LABEL = 16;
  public static final int EMULATOR_PANEL_PARAMS = 17;
  public static final int EMULATOR_PANEL_PARAMS_LABEL = 18;
  public static final int EMULATOR_TABLE_DEVICE_CATEGORIES = 19;
  public static final int VARIABLE_PROVIDER_LABEL = 20;
  public static final int REFERENCE_TABLE_DEVICE_LABEL = 21;
  public static final int REFERENCE_TABLE_EMULATOR_LABEL = 22;
  public static final int REFERENCE_TABLE_NONE = 23;
  public static final int ADDIN_DESC = 24;
  public static final int ADDIN_NAVIGABLE_MOBILE = 25;
  public static final int ADDIN_NAVIGABLE_EMULATORS = 26;
  public static final int NEW_WIZARD_MOBILE_OPTIONS = 27;
  public static final int NEW_WIZARD_ENABLE_MOBILE = 28;
  public static final int NEW_WIZARD_MOBILE_DROPDOWN = 29;
  public static final int NEW_WIZARD_COMMENT_INJECTION = 30;
  public static final int NEW_WIZARD_CODE_REGENERATION = 31;
  public static final int NEW_WIZARD_INJECT_VIEWHANDLER = 32;
  public static final int EMULATOR_MANAGER_BASENAME = 33;
  public static final int EMULATOR_BROWSE_FOR_EXECUTABLE = 34;
  public static final int EMULATOR_EXECUTABLE_ERROR = 35;
  public static final int CALLBACK_TELNET_URL = 36;
  public static final int CALLBACK_BROWSEABLE_URL = 37;
  /**
   * Last key is 38, matching the 39 entries below.
   */
  public static final int CALLBACK_EXECUTING_EMULATOR = 38;
  
  /**
   * Public no-argument constructor, so the bundle can be created from its class name alone.
   */
  public MobileArb_en() { }

  /**
   * Returns the static array declared below; static initialization sets it before any instance
   * exists.
   */
  protected Object[] getContents() {
    return contents;
  }

  /**
   * Entry order must match MobileArb's contents; moving one string here would make every later key
   * show different text in English.
   */
  private static final Object[] contents = {
    "&Default Device:",  // Key: 0
    "Full Screen",  // Key: 1
    "None",  // Key: 2
    "Default Screen Size",  // Key: 3
    "(unit: pixels)",  // Key: 4
    "(unit: characters)",  // Key: 5
    "Default Emulator",  // Key: 6
    "Emulator List",  // Key: 7
    "Details",  // Key: 8
    "&Add...",  // Key: 9
    "&Test",  // Key: 10
    "&Remove",  // Key: 11
    "Name",  // Key: 12
    "&Name:",  // Key: 13
    "Executable",  // Key: 14
    "&Executable:",  // Key: 15
    "&Browse...",  // Key: 16
    "Parameters",  // Key: 17
    "&Parameters:",  // Key: 18
    "Device Categories",  // Key: 19
    "Mobile",  // Key: 20
    "Device",  // Key: 21
    "Emulator",  // Key: 22
    "None",  // Key: 23
    "ADF Mobile Browser supports the development of JavaServer Faces (JSF) pages that are optimized for rendering on mobile device browsers.",
    "ADF Mobile Browser",   // 25
    "Emulators",           // 26
    "Mobile:",              // 27
    "&Render in Mobile Device",  // 28
    "&Device Category",      // 29
    "Injecting Mobile Device Category Comment",  // 30
    "Mobile Code Regeneration",  // 31
    "Injecting Telnet View Handler",  // 32
    "Emulator",              // 33
    "Browse for Executable", // 34
    "The specified emulator was not found. Please double check your configuration and paths",
    "Telnet URL: {0}",	    // 36
	 "Browseable Url: {0}",	// 37
	 "Executing Emulator {0}",   // 38
  };
}
