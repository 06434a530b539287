package oracle.wireless.dt;

/**
 * A class used to report problems when manipulating
 * DeviceCategoryName objects.
 */
    
public class DeviceCategoryException extends Throwable {
}
