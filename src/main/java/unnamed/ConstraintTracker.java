package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;

// Tracks one constraint's state (e) for its listeners (d, guarded by the lock c). a() reads the state,
// c() starts tracking, f() stops it; a subclass reports each new state through b(state).
public abstract class ConstraintTracker {
    public final Object c = new Object();
    public final LinkedHashSet<ns> d = new LinkedHashSet<>();
    public Object e;

    public abstract Object a();

    public abstract void c();

    public abstract void f();

    public void b(Object state) {
        ArrayList<ns> listeners;
        synchronized (c) {
            if (Objects.equals(e, state)) {
                return;
            }
            e = state;
            listeners = new ArrayList<>(d);
        }
        for (ns listener : listeners) {
            listener.a(state);
        }
    }
}
