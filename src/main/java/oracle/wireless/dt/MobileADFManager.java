package oracle.wireless.dt;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import oracle.jdeveloper.webapp.designer.DeviceRegistry;
import oracle.wireless.dt.resources.MobileADFResourceBundle;
import oracle.wireless.dt.wizards.MobileJspWizardExtension;

/**
 *  MobileADFManager keeps the device categories and their reference
 *  devices, and loads them into the device registry.
 */
public class MobileADFManager {

    /**
     * Created eagerly when the class loads, so the constructor, and with it the registry loading,
     * runs once and before any caller can use the manager.
     */
    private static MobileADFManager ourInstance_ = new MobileADFManager();
    private List deviceCategories_;
    /**
     * Keyed by ReferenceDevice.getName(); a later device with the same name replaces the earlier
     * entry.
     */
    private HashMap referenceDevicesMap_;
    /**
     * Only accessed through the synchronized getter and setter below.
     */
    private String currentReferenceDevice_;
   
    private final Logger m_logger = Logger.getLogger(getClass().getName());

    
    private static final String ICON_SUFFIX = "-icon.png";

    public static MobileADFManager getInstance() {
        return ourInstance_;
    }

    /**
     * Order matters: the categories are read first, then the reference devices are initialized,
     * and only then is the registry filled.
     */
    private MobileADFManager() {
        referenceDevicesMap_ = new HashMap();
       
        // get our device categories
        deviceCategories_= Arrays.asList(DeviceCategoryManager.getInstance().deviceCategories());
        
        // Must be called before loadDevicesIntoDeviceRegistry as
        // reference devices are initialized 
        ReferenceDeviceManager.getInstance();
                      
        // enter reference devices into device registry...
        loadDevicesIntoDeviceRegistry();    
    }

    /**
     * Marks each category's default device as preferred in the registry again. Other devices'
     * preferred property is never cleared here. The default name must be non-null, since equals is
     * called on it.
     */
    public void updateDefaultReferenceDevices() {
        for (Iterator it = deviceCategories_.iterator(); it.hasNext();) {
            DeviceCategory dc = (DeviceCategory) it.next();
            // Registry ids come from toString(), while the lookups below compare
            // getName().getName().
            String deviceCatId = dc.getName().toString();
            ArrayList refDevs = dc.getReferenceDevices();

            // now for the static reference devices...
            for (Iterator d = refDevs.iterator(); d.hasNext();) {
                ReferenceDevice rd = (ReferenceDevice) d.next();
                
                if (dc.getDefaultReferenceDevice().equals(rd.getName())) {
                    DeviceRegistry.getRegistry().setReferenceDeviceProperty(
                        deviceCatId, rd.getName(), DeviceRegistry.KEY_PREFERRED_DEVICE,
                            rd.getName());
                } 
            }            

        }       
    }
    
    /**
     * Registers every category as a device class, then each of its reference devices with user
     * agent, style sheet, optional size and preferred flag. Each call re-puts the devices into
     * referenceDevicesMap_.
     */
    public void loadDevicesIntoDeviceRegistry() {
        MobileADFResourceBundle rb = new MobileADFResourceBundle();
        for (Iterator it = deviceCategories_.iterator(); it.hasNext();) {
            DeviceCategory dc = (DeviceCategory) it.next();
            String deviceCatId = dc.getName().toString();
            ArrayList refDevs = dc.getReferenceDevices();
           
            HashMap deviceProps = new HashMap();

            deviceProps.put(DeviceRegistry.KEY_DEVICE_CLASS_NAME, deviceCatId);
            deviceProps.put(DeviceRegistry.KEY_DEVICE_CLASS_RESOURCE_BUNDLE, rb);
            deviceProps.put(DeviceRegistry.KEY_DEVICE_CLASS_SHORT_DESCRIPTION, dc.getDisplayableName());
            // The icon key is the lowercased category id plus the suffix, e.g. id "Pda" looks up
            // "pda-icon.png".
            deviceProps.put(DeviceRegistry.KEY_DEVICE_CLASS_ICON_KEY,
                    rb.getKey(deviceCatId.toLowerCase() + ICON_SUFFIX));

            DeviceRegistry.getRegistry().addDeviceClass(deviceCatId, deviceProps);
            
            // now for the static reference devices...
            for (Iterator d = refDevs.iterator(); d.hasNext();) {
                ReferenceDevice rd = (ReferenceDevice) d.next();
                String rd_name = rd.getName();
                referenceDevicesMap_.put(rd_name, rd);
                DeviceRegistry.getRegistry().addReferenceDevice(deviceCatId, rd_name);

                DeviceRegistry.getRegistry().setReferenceDeviceProperty(deviceCatId, 
                                    rd_name, DeviceRegistry.KEY_DEVICE_USER_AGENT, rd.getUserAgent());
                DeviceRegistry.getRegistry().setReferenceDeviceProperty(deviceCatId, 
                                    rd_name, DeviceRegistry.KEY_DEVICE_STYLE_SHEET, rd.getCss());

                int w_pixels = rd.getWidth(); 
                int h_pixels = rd.getHeight();
                // The size property is set only when both dimensions are positive; otherwise the
                // registry gets no size for the device.
                if ((w_pixels > 0) && (h_pixels > 0)){
                    DeviceRegistry.getRegistry().setReferenceDeviceProperty(deviceCatId, 
                                    rd_name, DeviceRegistry.KEY_DEVICE_SIZE, 
                                        new Dimension(w_pixels, h_pixels));   
                }
                
                if (dc.getDefaultReferenceDevice().equals(rd_name)) {
                    DeviceRegistry.getRegistry().setReferenceDeviceProperty(
                        deviceCatId, rd_name, DeviceRegistry.KEY_PREFERRED_DEVICE,
                            rd_name);
                }
            }                                   
        }        
    }

    /**
     * Find a device category by its machine friendly name.
     *
     * @param name friendly device name to search for.
     *
     * @return device category, null if not found.
     */
    public DeviceCategory getDeviceCategory(String name) {
        // A null name throws NullPointerException on the first category.
        for (Iterator it = deviceCategories_.iterator(); it.hasNext();) {
            DeviceCategory dc = (DeviceCategory) it.next();

            if (name.equals(dc.getName().getName())) {
                return dc;
            }
        }

        return null;
    }

    /**
     * Iterator for device categories.
     *
     * @return device category iterator.
     */
    public Iterator deviceCategories() {
        // Backed by the fixed-size list, so remove() on this iterator is unsupported.
        return deviceCategories_.iterator();
    }

    /**
     * Iterator for reference devices - should include user defined devices.
     *
     * @return reference devices iterator.
     */
    public Iterator referenceDevices() {
        // HashMap order, not category order.
        return referenceDevicesMap_.values().iterator();
    }
    

    /**
     * Device category friendly names.
     *
     * @return array of device category friendly names for GUIs etc.
     */
    public String[] deviceCategoryDisplayableNames() {
        // Same order as deviceCategoryNames(), so index i refers to the same category in both
        // arrays.
        String[] names = new String[deviceCategories_.size()];

        for (int i = 0; i < deviceCategories_.size(); ++i) {
            DeviceCategory cat = (DeviceCategory) deviceCategories_.get(i);

            names[i] = cat.getDisplayableName();
        }

        return names;
    }

    /**
     * Device category names (machine friendly).
     *
     * @return array of device category names (machine friendly) for GUIs etc.
     */
    public String[] deviceCategoryNames() {
        String[] names = new String[deviceCategories_.size()];

        for (int i = 0; i < deviceCategories_.size(); ++i) {
            DeviceCategory cat = (DeviceCategory) deviceCategories_.get(i);

            names[i] = cat.getName().toString();
        }

        return names;
    }

    /**
     * Look up a reference device by name.
     *
     * @param rdName reference device friendly name
     *
     * @return reference device, if found, else null.
     */
    public ReferenceDevice lookup(String rdName) {
        // Returns null for an unknown name.
        return (ReferenceDevice) referenceDevicesMap_.get(rdName);
    }

    /**
     * reference devices associated with device category.
     *
     * @param catName device category name (machine friendly)
     *
     * @return list of friendly names of reference devices associated with device
     * category.
     */
    public String[] referenceDeviceNamesForCategory(String catName) {
        // Returns an empty array, never null, when no category matches.
        for (int i = 0; i < deviceCategories_.size(); ++i) {
            DeviceCategory cat = (DeviceCategory) deviceCategories_.get(i);

            if (cat.getName().getName().equals(catName)) {
                ArrayList refDevices = cat.getReferenceDevices();
                String[] refDeviceNames = new String[refDevices.size()];

                for (int j = 0; j < refDevices.size(); ++j) {
                    ReferenceDevice dev = (ReferenceDevice) refDevices.get(j);
                    refDeviceNames[j] = dev.getName();
                }

                return refDeviceNames;
            }
        }
       
        return new String[0];
    }

    /**
     * Synchronized so a value set from one thread is visible to others.
     */
    public synchronized String getCurrentReferenceDevice() {
        return this.currentReferenceDevice_;
    }

    public synchronized void setCurrentReferenceDevice(String currentRunningDevice) {
        this.currentReferenceDevice_ = currentRunningDevice;
    }

    // used to register a namespace, which would be automatically added sometimes when 
    // trinidad is implicitely added, so that later on, before adding this namespace again
    // if would be possible to check if it was already added to the jsp for example 
    public static void registerNamespaceToAddWhenTrinidadImplicitelyAdded(String namespace) {
      // Records the namespace so it can later be checked before being added to a JSP again.
      MobileJspWizardExtension.addNamespace(namespace);
    }
}
