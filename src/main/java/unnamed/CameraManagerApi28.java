/*
 * Registers an availability callback whose events run on the given executor, using the executor
 * overload that CameraManager gained in API 28.
 */
package unnamed;

import android.hardware.camera2.CameraManager;
import java.util.concurrent.Executor;

// CameraManager calls of API 28.
public final class CameraManagerApi28 {
    public static void registerAvailabilityCallback(CameraManager manager, Executor executor, CameraManager.AvailabilityCallback callback) {
        manager.registerAvailabilityCallback(executor, callback);
    }
}
