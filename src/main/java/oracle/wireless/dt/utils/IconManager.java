package oracle.wireless.dt.utils;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.jdeveloper.webapp.designer.DeviceRegistry;
import oracle.wireless.dt.DeviceCategoryName;

/**
 * Global access and caching to all device icons.  Icons load only on demand.
 * To reduce load times an instance cache is employed,
 * thus only the first load of a small icon is computed and then it is cached.
 *
 */
public class IconManager {

    /**
     * Created eagerly when the class loads. The constructor is private, so getInstance is the only
     * way to reach it.
     */
    private static IconManager instance__ = new IconManager();
    private HashMap cache_ = new HashMap();
    /**
     * Keys are the category name with the factor appended, so the same category at two factors
     * gets two entries. For example, "x" at 0.5 gives the key "x0.5".
     */
    private HashMap smallCache_ = new HashMap();

    private IconManager() {

    }

    public static IconManager getInstance() {
        return instance__;
    }

    /**
     * An Icon object stored in the device class properties takes priority. Otherwise the icon is
     * loaded from the class's resource bundle by its Integer key. The result is null when the
     * category has no properties, the property types don't match, or loading from the bundle
     * throws.
     */
    public Icon loadIcon(DeviceCategoryName deviceCategory) {
        Object deviceID = DeviceRegistry.getRegistry().findDeviceClassID(deviceCategory.getName());
        Map deviceProps = DeviceRegistry.getRegistry().getDeviceClassProperties(deviceID);

        if (deviceProps != null) {
            Object res = deviceProps.get(DeviceRegistry.KEY_DEVICE_CLASS_RESOURCE_BUNDLE);
            Object iconId = deviceProps.get(DeviceRegistry.KEY_DEVICE_CLASS_ICON_KEY);
            Object iconObj = deviceProps.get(DeviceRegistry.KEY_DEVICE_CLASS_ICON);

            if (iconObj instanceof Icon) {
                return (Icon)iconObj;
            } else {
                if ((res instanceof ArrayResourceBundle) && (iconId instanceof Integer)) {
                    try {
                        return ((ArrayResourceBundle)res).getIconImpl((Integer)iconId);
                    } catch (Exception ex) {
                        // the icon could not be loaded from the bundle
                    }
                }
            }
        }
        return null;
    }

    public Icon loadSmallIcon(DeviceCategoryName dcn, double factor) {
        Icon icon = (Icon)smallCache_.get(dcn.getName() + factor);

        if (icon != null) {
            return icon;
        }
        Icon largeIcon = loadIcon(dcn);
        Icon smallIcon = scaleIcon(largeIcon, factor);
        smallCache_.put(dcn.getName() + factor, smallIcon);
        cache_.put(dcn.getName(), largeIcon);
        return smallIcon;
    }

    private Icon scaleIcon(Icon largeIcon, double factor) {
        // No large icon gives no small one.
        if (largeIcon == null) {
            return null;
        }
        ImageIcon ii = (ImageIcon)largeIcon;
        // Sizes are truncated toward zero. A 32-pixel side at factor 0.75 gives 24, and at 0.7 it
        // gives 22 (from 22.4). Both sizes must stay above zero, because BufferedImage throws
        // IllegalArgumentException for a zero width or height.
        int newWidth = (int)(largeIcon.getIconWidth() * factor);
        int newHeight = (int)(largeIcon.getIconHeight() * factor);
        // Create a transparent background
        BufferedImage bi =
            new BufferedImage(newWidth, newHeight, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = bi.createGraphics();
        //Scale to fit
        g.drawImage(ii.getImage(), 0, 0, newWidth, newHeight, null);
        // This releases the graphics context only; the pixels already drawn stay in bi.
        g.dispose();
        return new ImageIcon(bi);
    }
}
