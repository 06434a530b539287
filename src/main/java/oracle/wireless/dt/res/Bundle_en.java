/*
 * Declares nothing, so the English variant inherits all of Bundle's behaviour.
 */
package oracle.wireless.dt.res;

public class Bundle_en extends Bundle {
}
