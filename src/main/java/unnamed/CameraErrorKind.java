/*
 * Enumerates error kinds; its single constant marks a Camera2 exception.
 */
package unnamed;

public enum CameraErrorKind {
    CAMERA2_EXCEPTION
}
