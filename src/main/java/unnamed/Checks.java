/*
 * Argument guards that use the given message: require throws IllegalArgumentException when the
 * condition is false, and requireNonNull throws NullPointerException on null.
 */
package unnamed;

public final class Checks {
    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void requireNonNull(String message, Object value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
