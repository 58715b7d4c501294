package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import java.util.Arrays;
import java.util.List;
import kotlinx.coroutines.channels.ProducerScope;

// Camera id source: a_2 provides the CameraManager, b is the camera thread, g the last id list read (under f).
public final class s00 {
    public final qc3 a_2;
    public final ud4 b;
    public final Object f = new Object();
    public List<String> g;

    public s00(qc3 a_2, ud4 b) {
        this.a_2 = a_2;
        this.b = b;
    }

    // Reads the camera ids and keeps them; null when the camera service cannot be reached.
    public List<String> d() {
        try {
            List<String> ids = Arrays.asList(((CameraManager) a_2.get()).getCameraIdList());
            synchronized (f) {
                g = ids;
            }
            return ids;
        } catch (CameraAccessException e) {
            return null;
        }
    }

    public static void e(ProducerScope<Object> scope, List<String> ids) {
        TrySendKt.trySendValue(scope, ids);
    }
}
