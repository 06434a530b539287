/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.jdeveloper.webapp.designer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.ide.Context;

/**
 * The IDE's device registry: device classes with their properties and, per class, reference
 * devices with theirs. The device given KEY_PREFERRED_DEVICE last is its class's preferred one.
 */
public class DeviceRegistry {
  public static final String KEY_DEVICE_CLASS_NAME = "deviceClassName";
  public static final String KEY_DEVICE_CLASS_RESOURCE_BUNDLE = "deviceClassResourceBundle";
  public static final String KEY_DEVICE_CLASS_SHORT_DESCRIPTION = "deviceClassShortDescription";
  public static final String KEY_DEVICE_CLASS_ICON_KEY = "deviceClassIconKey";
  public static final String KEY_DEVICE_CLASS_ICON = "deviceClassIcon";
  public static final String KEY_DEVICE_USER_AGENT = "deviceUserAgent";
  public static final String KEY_DEVICE_STYLE_SHEET = "deviceStyleSheet";
  public static final String KEY_DEVICE_SIZE = "deviceSize";
  public static final String KEY_PREFERRED_DEVICE = "preferredDevice";

  private static final DeviceRegistry registry = new DeviceRegistry();
  private final Map<Object, Map> classes = new LinkedHashMap<Object, Map>();
  private final Map<Object, Map<String, Map>> devices = new HashMap<Object, Map<String, Map>>();
  private final Map<Object, String> preferred = new HashMap<Object, String>();

  public static DeviceRegistry getRegistry() {
    return registry;
  }

  public synchronized void addDeviceClass(Object classId, Map properties) {
    classes.put(classId, properties);
    devices.put(classId, new LinkedHashMap<String, Map>());
  }

  public synchronized Object findDeviceClassID(String name) {
    for (Map.Entry<Object, Map> e : classes.entrySet()) {
      if (name.equals(e.getKey()) || name.equals(e.getValue().get(KEY_DEVICE_CLASS_NAME))) {
        return e.getKey();
      }
    }
    return null;
  }

  public synchronized Map getDeviceClassProperties(Object classId) {
    return classes.get(classId);
  }

  public synchronized void addReferenceDevice(Object classId, String name) {
    devices.get(classId).put(name, new HashMap());
  }

  public synchronized void setReferenceDeviceProperty(Object classId, String name, String key,
                                                      Object value) {
    devices.get(classId).get(name).put(key, value);
    if (KEY_PREFERRED_DEVICE.equals(key)) {
      preferred.put(classId, name);
    }
  }

  public synchronized Map getReferenceDeviceProperties(Object classId, String name) {
    Map<String, Map> classDevices = devices.get(classId);
    return classDevices != null ? classDevices.get(name) : null;
  }

  /** The preferred device of the class, or null. */
  public synchronized String getReferenceDeviceName(Context context, Object classId) {
    return preferred.get(classId);
  }
}
