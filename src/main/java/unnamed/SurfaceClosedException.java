/*
 * A checked exception with a message; SurfaceRefs.incrementAll throws it when a surface is closed.
 */
package unnamed;

public class SurfaceClosedException extends Exception {
    public SurfaceClosedException(String message) {
        super(message);
    }
}
