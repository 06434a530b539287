/*
 * Declares an empty class with no fields and no methods.
 */
package oracle.wireless.dt;

public class MobileADFLogger
{
}
