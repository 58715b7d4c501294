/*
 * Lifecycle events recorded by LifecycleEventRegistry: pause and stop.
 */
package unnamed;

public enum LifecycleEvent {
    ON_PAUSE,
    ON_STOP
}
