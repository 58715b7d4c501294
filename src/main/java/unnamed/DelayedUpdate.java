/*
 * Single-method interface for a deferred update taking no arguments.
 */
package unnamed;

public interface DelayedUpdate {
    void applyUpdate();
}
