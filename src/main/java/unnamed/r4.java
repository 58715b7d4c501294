package unnamed;

import android.hardware.camera2.CameraManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Unregisters what a callback flow registered, when the flow closes. 1: a listener (b) from its controller's
// (a, ConstraintController) tracker, which stops tracking with the last one; 2, 4: an availability callback from a CameraManager;
// 3: from a camera source (CameraSource).
public final class r4 implements Function0<Unit> {
    private final Object a;
    private final Object b;
    private final byte kind;

    public r4(Object a, Object b, byte kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 1:
                ConstraintTracker tracker = ((ConstraintController) a).tracker;
                synchronized (tracker.lock) {
                    if (tracker.listeners.remove(b) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking();
                    }
                }
                break;
            case 3:
                ((CameraSource) a).manager.unregisterAvailabilityCallback((CameraManager.AvailabilityCallback) b);
                break;
            default:
                ((CameraManager) a).unregisterAvailabilityCallback((CameraManager.AvailabilityCallback) b);
        }
        return Unit.INSTANCE;
    }
}
