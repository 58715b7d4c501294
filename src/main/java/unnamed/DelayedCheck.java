/*
 * Single-method interface for a deferred check taking no arguments.
 */
package unnamed;

public interface DelayedCheck {
    void check();
}
