package oracle.wireless.dt.resources;

/**
 * Adds nothing, inheriting the contents and getKey reverse index unchanged.
 */
public class MobileADFResourceBundle_en extends MobileADFResourceBundle
{
}
