/*
 * Turns camera availability changes into Unit signals on a producer channel, with no camera id or
 * direction attached.
 */
package unnamed;

import android.hardware.camera2.CameraManager;
import kotlin.Unit;
import kotlinx.coroutines.channels.ProducerScope;

// Availability callback that signals each camera change (Unit) to a producer.
public final class CameraChangeCallback extends CameraManager.AvailabilityCallback {
    private final ProducerScope<Object> scope;

    public CameraChangeCallback(ProducerScope<Object> scope) {
        this.scope = scope;
    }

    /**
     * Available and unavailable events send the same signal, so a collector learns only that some
     * camera changed and must query the state itself.
     */
    @Override
    public void onCameraAvailable(String cameraId) {
        TrySendKt.trySendValue(scope, Unit.INSTANCE);
    }

    @Override
    public void onCameraUnavailable(String cameraId) {
        TrySendKt.trySendValue(scope, Unit.INSTANCE);
    }
}
