/*
 * Holds static string constants for the package: a tech scope key, an extension id, a library
 * name, a comment key and two tag namespace URIs.
 */
package oracle.wireless.dt;

public class MobileADFConstants
{

  /**
   * The constructor sets nothing; all members are static.
   */
  public MobileADFConstants()
  {
  }
  
  // Mobile extension ID
  public static final String TECH_SCOPE_ID = "MobileTechScope";
  public static final String EXTENSION_ID = "oracle.mobileadf";

  // Industrial library
  public static final String ADF_INDUSTRIAL_LIBRARY_KEY = "ADF Faces Industrial";
  public static final String DEVICE_CATEGORY_COMMENT_KEY = "deviceCategory";
  // Implicit namespace bindings
  public static final String TRINIDAD_H_NS = 
      "http://myfaces.apache.org/trinidad/html";
  public static final String TRINIDAD_NS =
      "http://myfaces.apache.org/trinidad";
}
