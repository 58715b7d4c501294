/*
 * Single-method interface for a deferred release taking no arguments.
 */
package unnamed;

public interface DelayedRelease {
    void release();
}
