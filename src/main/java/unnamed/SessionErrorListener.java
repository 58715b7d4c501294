/*
 * Told which capture session reported which error.
 */
package unnamed;

public interface SessionErrorListener {
    void onError(CaptureSession session, SessionError error);
}
