/*
 * Base callback for item list changes; every hook is empty, so a subclass overrides only the
 * events it cares about.
 */
package unnamed;

public abstract class ItemObserver {
    public void onChanged(int position, ItemChange change) {
    }

    public void onInserted(int position) {
    }

    public void onMoved(int fromPosition, int toPosition) {
    }

    public void onRangeUpdated(int position, RangeUpdate update) {
    }

    public void onRemoved(int position) {
    }
}
