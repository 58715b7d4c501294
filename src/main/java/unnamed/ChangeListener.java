/*
 * Receives a StoreKey and its value when it is told of a change.
 */
package unnamed;

public interface ChangeListener {
    void onChanged(StoreKey key, Object value);
}
