/*
 * Throws an IllegalStateException with no message whenever the condition is false.
 */
package unnamed;

public final class StateChecks {
    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }
}
