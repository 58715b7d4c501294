/*
 * Each availability or unavailability event makes changed() read the whole id list and send it to
 * the producer scope without suspending. Each constructor leaves the other of camera and source
 * null. changed() tests source first, so with a CameraIdSource the read goes through readIds,
 * which also caches the list.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import java.util.Arrays;
import java.util.List;
import kotlinx.coroutines.channels.ProducerScope;

// Availability callback that sends the camera id list again on each change, read from a CameraSource's manager or
// through a CameraIdSource.
public final class CameraIdListCallback extends CameraManager.AvailabilityCallback {
    private final ProducerScope<Object> scope;
    private final CameraSource camera;
    private final CameraIdSource source;

    public CameraIdListCallback(ProducerScope<Object> scope, CameraSource camera) {
        this.scope = scope;
        this.camera = camera;
        this.source = null;
    }

    public CameraIdListCallback(CameraIdSource source, ProducerScope<Object> scope) {
        this.scope = scope;
        this.camera = null;
        this.source = source;
    }

    @Override
    public void onCameraAvailable(String cameraId) {
        changed();
    }

    @Override
    public void onCameraUnavailable(String cameraId) {
        changed();
    }

    private void changed() {
        if (source != null) {
            List<String> ids = source.readIds();
            // readIds returns null when the camera service cannot be reached, so nothing is sent
            // and the channel's last list stays the latest one.
            if (ids != null) {
                CameraIdSource.sendIds(scope, ids);
            }
            return;
        }
        try {
            // On CameraAccessException this update is dropped, and the next availability event
            // tries again.
            TrySendKt.trySendValue(scope, Arrays.asList(camera.manager.getCameraIdList()));
        } catch (CameraAccessException ignored) {
        }
    }
}
