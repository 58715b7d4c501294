/*
 * Snapshots a collection through toArray into a FrozenArrayList sized to that array, so later
 * changes to the source do not show.
 */
package unnamed;

import java.util.Collection;

/** An unmodifiable copy of a list. */
public final class ListWrapper extends FrozenArrayList {
    private ListWrapper(Object[] elements) {
        super(elements, elements.length);
    }

    public static ListWrapper copyOf(Collection<?> items) {
        return new ListWrapper(items.toArray());
    }
}
