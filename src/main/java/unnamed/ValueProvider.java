/*
 * A source that yields one value on request, typed only as Object.
 */
package unnamed;

public interface ValueProvider {
    Object getValue();
}
