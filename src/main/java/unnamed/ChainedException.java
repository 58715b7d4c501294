/*
 * RuntimeException with message-only, message-with-cause and cause-only constructors, each handed
 * straight to the superclass.
 */
package unnamed;

/** Exception that also encapsulates its cause. */
public class ChainedException extends RuntimeException {

    static final long serialVersionUID = -4086729973971783390L;

    public ChainedException(String message) {
        super(message);
    }

    public ChainedException(String message, Throwable cause) {
        super(message, cause);
    }

    public ChainedException(Throwable cause) {
        super(cause);
    }
}
