package unnamed;

import android.hardware.camera2.CameraAccessException;

public final class CameraErrors {
    // The Camera2 reason of a CameraAccessException; 0 (no code) for anything else.
    public static int errorCodeOf(Throwable error) {
        return error instanceof CameraAccessException ? ((CameraAccessException) error).getReason() : 0;
    }
}
