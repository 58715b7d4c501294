package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import java.util.Arrays;
import java.util.List;
import kotlinx.coroutines.channels.ProducerScope;

// Camera id source: managerProvider provides the CameraManager, thread is the camera thread, cachedIds the last id list read (under lock).
public final class CameraIdSource {
    public final BaseProvider managerProvider;
    public final CameraThread thread;
    public final Object lock = new Object();
    public List<String> cachedIds;

    public CameraIdSource(BaseProvider managerProvider, CameraThread thread) {
        this.managerProvider = managerProvider;
        this.thread = thread;
    }

    // Reads the camera ids and keeps them; null when the camera service cannot be reached.
    public List<String> readIds() {
        try {
            List<String> ids = Arrays.asList(((CameraManager) managerProvider.get()).getCameraIdList());
            synchronized (lock) {
                cachedIds = ids;
            }
            return ids;
        } catch (CameraAccessException e) {
            return null;
        }
    }

    public static void sendIds(ProducerScope<Object> scope, List<String> ids) {
        TrySendKt.trySendValue(scope, ids);
    }
}
