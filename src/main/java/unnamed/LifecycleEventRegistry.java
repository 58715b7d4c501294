package unnamed;

import java.util.ArrayList;

/** Records the lifecycle events delivered to it, in order. */
public final class LifecycleEventRegistry {
    public final ArrayList events = new ArrayList();

    public void handleEvent(LifecycleEvent event) {
        events.add(event);
    }
}
