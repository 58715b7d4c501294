/*
 * Wraps a single int error code in an immutable value object.
 */
package unnamed;

public final class CameraErrorCode {
    public final int value;

    public CameraErrorCode(int value) {
        this.value = value;
    }
}
