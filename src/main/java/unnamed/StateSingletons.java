/*
 * Four stateless StateKey instances created at class load; they differ only by identity, so
 * compare them by reference.
 */
package unnamed;

public final class StateSingletons implements StateKey {
    public static final StateSingletons FIRST;
    public static final StateSingletons FOURTH;
    public static final StateSingletons SECOND;
    public static final StateSingletons THIRD;

    static {
        FIRST = new StateSingletons();
        SECOND = new StateSingletons();
        THIRD = new StateSingletons();
        FOURTH = new StateSingletons();
    }
}
