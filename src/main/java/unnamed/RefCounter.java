/*
 * Holds one public mutable int count, starting at zero.
 */
package unnamed;

public final class RefCounter {
    public int count;
}
