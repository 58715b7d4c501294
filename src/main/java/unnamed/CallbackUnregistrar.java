package unnamed;

import android.hardware.camera2.CameraManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Unregisters what a callback flow registered, when the flow closes. 1: a listener (callback) from its controller's
// (owner, os) tracker, which stops tracking with the last one; 2, 4: an availability callback from a CameraManager;
// 3: from a camera source (g00).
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
                ConstraintTracker tracker = ((os) owner).a;
                synchronized (tracker.c) {
                    if (tracker.d.remove(callback) && tracker.d.isEmpty()) {
                        tracker.f();
                    }
                }
                break;
            case 3:
                ((g00) owner).M.unregisterAvailabilityCallback((CameraManager.AvailabilityCallback) callback);
                break;
            default:
                ((CameraManager) owner).unregisterAvailabilityCallback((CameraManager.AvailabilityCallback) callback);
        }
        return Unit.INSTANCE;
    }
}
