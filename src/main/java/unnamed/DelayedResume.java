/*
 * Single-method interface for a deferred resume taking no arguments.
 */
package unnamed;

public interface DelayedResume {
    void resume();
}
