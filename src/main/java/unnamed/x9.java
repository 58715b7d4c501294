package unnamed;

import android.hardware.camera2.CameraManager;
import java.util.concurrent.Executor;

// CameraManager calls of API 28.
public final class x9 {
    public static void K(CameraManager manager, Executor executor, CameraManager.AvailabilityCallback callback) {
        manager.registerAvailabilityCallback(executor, callback);
    }
}
