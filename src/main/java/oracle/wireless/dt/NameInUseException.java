/*
 * Checked exception whose only content is the message given to its constructor.
 */
package oracle.wireless.dt;

public class NameInUseException extends Exception {
    public NameInUseException(String val) {
        super(val);
    }
}
