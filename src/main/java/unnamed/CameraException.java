/*
 * A checked exception that carries only a message and no cause.
 */
package unnamed;

public class CameraException extends Exception {
    public CameraException(String message) {
        super(message);
    }
}
