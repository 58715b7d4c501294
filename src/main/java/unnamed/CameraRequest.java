/*
 * Wraps a long request id in an immutable object.
 */
package unnamed;

public final class CameraRequest {
    public final long requestId;

    public CameraRequest(long requestId) {
        this.requestId = requestId;
    }
}
