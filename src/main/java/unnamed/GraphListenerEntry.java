/*
 * Pairs a key with a listener whose callback receives a key and the new graph state.
 */
package unnamed;

public final class GraphListenerEntry {
    private final Object key;
    public final Listener listener;

    public GraphListenerEntry(Object key, Listener listener) {
        this.key = key;
        this.listener = listener;
    }

    public Object key() {
        return key;
    }

    public interface Listener {
        void onStateChanged(Object key, GraphStateValue state);
    }
}
