/*
 * Extends CaptureSessionBase with an error listener and exposes its inherited surfaces.
 */
package unnamed;

public class CaptureSession extends CaptureSessionBase {
    public SessionErrorListener errorListener;

    public Iterable<?> outputSurfaces() {
        return surfaces;
    }
}
