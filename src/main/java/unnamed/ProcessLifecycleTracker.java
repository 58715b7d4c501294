/*
 * Holds a LifecycleEventRegistry with two public counts and two sent flags; nothing here changes
 * them.
 */
package unnamed;

public final class ProcessLifecycleTracker {
    public final LifecycleEventRegistry registry;
    public int resumedCount;
    public int startedCount;
    public boolean pauseSent;
    public boolean stopSent;

    public ProcessLifecycleTracker(LifecycleEventRegistry registry) {
        this.registry = registry;
    }
}
