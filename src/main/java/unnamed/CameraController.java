/*
 * Holds camera control state in public fields, with the listener list guarded by lock.
 * notifyListeners takes a snapshot of the list under lock and calls each listener after releasing
 * it. reportError logs under the "CXCP" tag and stores the exception in the volatile error field,
 * so other threads see it. resolveMode turns a flash mode, the torch state and an optional
 * override into an AE mode value.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

// State of the camera's repeating request: template, flash and torch, AE and AF overrides.
public class CameraController {
    public final Object lock = new Object();
    public final Settings settings;
    public final List<Listener> listeners = new ArrayList<>();
    public CameraDeviceHandle session;
    public Object deviceOpener;
    public long activeId;
    public int state = 1;
    public int mode = 2;
    public boolean enabled;
    public Integer exposure;
    public Integer focus;
    public volatile Exception error;

    public CameraController(CameraCharacteristicsWrapper characteristics) {
        this.settings = new Settings(characteristics);
    }

    public void notifyListeners() {
        List<Listener> copy;
        synchronized (lock) {
            // Copying under lock lets listeners be added or removed during the callbacks below
            // without a ConcurrentModificationException.
            copy = new ArrayList<>(listeners);
        }
        for (Listener listener : copy) {
            listener.onChanged(this);
        }
    }

    public void reportError(Exception e) {
        Log.e("CXCP", "Camera control failed", e);
        error = e;
    }

    // AE mode for a flash mode (0 auto, 1 on, 2 off): the override first, ON while the torch is on.
    public int resolveMode(int flashMode, boolean torchOn, Integer override) {
        if (override != null) {
            return override;
        }
        if (torchOn) {
            return 1;
        }
        // Example: flashMode 0 gives 2, 1 gives 3, and any other value gives 1.
        return flashMode == 0 ? 2 : flashMode == 1 ? 3 : 1;
    }

    public interface Listener {
        void onChanged(CameraController controller);
    }

    public static final class Settings {
        public final CameraCharacteristicsWrapper characteristics;

        Settings(CameraCharacteristicsWrapper characteristics) {
            this.characteristics = characteristics;
        }
    }
}
