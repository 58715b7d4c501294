/*
 * A completion handler for a controller request. When invoked with a null cause, it calls each
 * listener's onChanged with the controller, in list order. When a cause is passed, no listener is
 * called, and every path returns Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Tells the controller's listeners once a request completed.
public final class ListenerNotifier implements Function1<Throwable, Unit> {
    private final List<CameraController.Listener> listeners;
    private final CameraController controller;

    public ListenerNotifier(List<CameraController.Listener> listeners, CameraController controller, byte kind) {
        this.listeners = listeners;
        this.controller = controller;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (cause == null) {
            for (CameraController.Listener listener : listeners) {
                listener.onChanged(controller);
            }
        }
        return Unit.INSTANCE;
    }
}
