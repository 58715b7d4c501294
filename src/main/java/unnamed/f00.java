package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import java.util.Arrays;
import java.util.List;
import kotlinx.coroutines.channels.ProducerScope;

// Availability callback that sends the camera id list again on each change, read from a g00's manager or
// through an s00 source.
public final class f00 extends CameraManager.AvailabilityCallback {
    private final ProducerScope<Object> scope;
    private final g00 camera;
    private final s00 source;

    public f00(ProducerScope<Object> scope, g00 camera) {
        this.scope = scope;
        this.camera = camera;
        this.source = null;
    }

    public f00(s00 source, ProducerScope<Object> scope) {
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
            List<String> ids = source.d();
            if (ids != null) {
                s00.e(scope, ids);
            }
            return;
        }
        try {
            TrySendKt.trySendValue(scope, Arrays.asList(camera.M.getCameraIdList()));
        } catch (CameraAccessException ignored) {
        }
    }
}
