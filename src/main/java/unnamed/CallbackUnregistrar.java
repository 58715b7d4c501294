package unnamed;

import android.hardware.camera2.CameraManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Unregisters what a callback flow registered, when the flow closes. 1: a listener (callback) from its controller's
// (owner, ConstraintController) tracker, which stops tracking with the last one; 2, 4: an availability callback from a CameraManager;
// 3: from a camera source (CameraSource).
public final class CallbackUnregistrar implements Function0<Unit> {
    private final Object owner;
    private final Object callback;
    private final byte kind;

    public CallbackUnregistrar(Object owner, Object callback, byte kind) {
        this.owner = owner;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 1:
                ConstraintTracker tracker = ((ConstraintController) owner).tracker;
                synchronized (tracker.lock) {
                    if (tracker.listeners.remove(callback) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking();
                    }
                }
                break;
            case 3:
                ((CameraSource) owner).manager.unregisterAvailabilityCallback((CameraManager.AvailabilityCallback) callback);
                break;
            default:
                ((CameraManager) owner).unregisterAvailabilityCallback((CameraManager.AvailabilityCallback) callback);
        }
        return Unit.INSTANCE;
    }
}
