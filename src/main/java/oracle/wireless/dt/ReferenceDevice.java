/*
 * A reference device's category, make, model, pixel and character dimensions, CSS template and
 * tables value. Its name comes from the character size, its CSS from filling the template with the
 * pixel size, and its user agent is built only for the PDA category.
 */
package oracle.wireless.dt;

import oracle.wireless.dt.resources.MobileArb;

/**
 * A design time reference device class.
 */
public class ReferenceDevice {
    private DeviceCategoryName dcn;
    private String make;
    private String model;
    private String styleUrl;
    private String css;
    private int width;
    private int height;
  
    private int characterHeight;
    private int characterWidth;
  
    /**
     * Placed between the character width and height in the device name.
     */
    private final static String SEPARATOR = " X ";
    private final static String basename = MobileArb.getString(MobileArb.DEVICE_CATEGORY_TAB_FULL_SCREEN);
    
    private String tables;

    public ReferenceDevice(DeviceCategoryName dcn) {
        this.dcn = dcn;
    }

    /**
     * The test is on the pixel width, but the name shows the character size. With width 240,
     * characterWidth 40 and characterHeight 20 the name is "40 X 20"; with width 0 it is the
     * localized full-screen text. MobileADFManager keys devices by this name, so changing the
     * sizes changes the key.
     */
    public String getName() {
      if (width > 0)
        return characterWidth + SEPARATOR + characterHeight;
      return MobileArb.getString(MobileArb.DEVICE_CATEGORY_TAB_FULL_SCREEN);
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getStyleUrl() {
        return styleUrl;
    }

    public void setStyleUrl(String styleUrl) {
        this.styleUrl = styleUrl;
    }

    /**
     * Fills the CSS template's placeholders with pixel values. For width 240 and height 320 they
     * become "240px", "320px" and "228px" (the form width is the width less 12). If either size is
     * 0 or below, the placeholders are removed. Without a template the method returns null.
     */
    private String templateResult() {
        if (css != null) {
            String result = css;

            if (width > 0 && height > 0) {
                int bodyHeight = getHeight();
                int formWidth = getWidth() - 12;

                result = result.replaceAll("!width!", getWidth()+ "px");
                result = result.replaceAll("!height!", bodyHeight + "px");
                result = result.replaceAll("!formwidth!", formWidth + "px");
            } else {
                // assume bad data, remove any width, height data
                result = result.replaceAll("!width!", "");
                result = result.replaceAll("!height!", "");
                result = result.replaceAll("!formwidth!", "");
            }

            return result;
        }

        return null;
    }

    public String getCss() {
        return templateResult();
    }

    public void setCssTemplate(String css) {
        this.css = css;
    }

    /**
     * For example, "OracleJDevMobile_PDA/10.1.3(DeviceName:40 X
     * 20;width:240;height:320;hardwareMakeModel:make-model)". Any other category gets an empty
     * string. The category is compared by identity with the constant.
     */
    public String getUserAgent() {
      if (dcn == DeviceCategoryName.PDA_BROWSER)
        return "OracleJDevMobile_PDA/10.1.3" + 
          "(DeviceName:" + getName() + 
          ";width:" + width + 
          ";height:" + height + 
          ";hardwareMakeModel:" + make + "-" + model + ")";
      else return "";
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setDeviceCategoryName(DeviceCategoryName dcn) {
      this.dcn = dcn;
    }

    public DeviceCategoryName getDeviceCategoryName() {
      return dcn;
    }

    public void setTables(String tables) {
      this.tables = tables;
    }

    public String getTables() {
      return tables;
    }

    public int getCharacterHeight() {
        return characterHeight;
    }

    public void setCharacterHeight(int characterHeight) {
        this.characterHeight = characterHeight;
    }

    public int getCharacterWidth() {
        return characterWidth;
    }

    public void setCharacterWidth(int characterWidth) {
        this.characterWidth = characterWidth;
    }
}
