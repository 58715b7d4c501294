/*
 * Looks up an untyped object by string key.
 */
package unnamed;

public interface TaskLookup {
    Object lookup(String key);
}
