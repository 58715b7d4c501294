package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;

// Tracks one constraint's state (currentState) for its listeners (guarded by lock). readSystemState()
// reads the state, startTracking() starts tracking, stopTracking() stops it; a subclass reports each new
// state through setState(state).
public abstract class ConstraintTracker {
    public final Object lock = new Object();
    public final LinkedHashSet<ConstraintListener> listeners = new LinkedHashSet<>();
    public Object currentState;

    public abstract Object readSystemState();

    public abstract void startTracking();

    public abstract void stopTracking();

    public void setState(Object state) {
        ArrayList<ConstraintListener> listeners;
        synchronized (lock) {
            if (Objects.equals(currentState, state)) {
                return;
            }
            currentState = state;
            listeners = new ArrayList<>(this.listeners);
        }
        for (ConstraintListener listener : listeners) {
            listener.onConstraintChanged(state);
        }
    }
}
