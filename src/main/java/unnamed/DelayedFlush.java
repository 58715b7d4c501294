/*
 * Single-method interface for a deferred flush taking no arguments.
 */
package unnamed;

public interface DelayedFlush {
    void flush();
}
