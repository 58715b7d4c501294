/*
 * A no-argument Kotlin function that, when invoked, detaches the stored listener from the
 * tracker's backend and returns Unit.
 */
package unnamed;

import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Removes the listener from the tracker's backend.
public final class UnregisterAction implements Function0<Unit> {
    private final LayoutTracker tracker;
    private final Consumer<Object> listener;

    public UnregisterAction(LayoutTracker tracker, Consumer<Object> listener, byte kind) {
        this.tracker = tracker;
        this.listener = listener;
    }

    @Override
    public Unit invoke() {
        // The backend is read from the tracker at call time rather than when this action is built.
        tracker.backend.unregisterListener(listener);
        return Unit.INSTANCE;
    }
}
