/*
 * Handle whose only method, cancel, takes and returns nothing.
 */
package unnamed;

public interface RegisteredListener {
    void cancel();
}
