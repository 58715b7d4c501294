/*
 * Told of a camera error by code and camera id, and whether a retry follows.
 */
package unnamed;

public interface ErrorReporter {
    void report(int errorCode, String cameraId, boolean willRetry);
}
