package unnamed;

import java.util.AbstractList;
import java.util.Collection;

/** An unmodifiable copy of a list. */
public final class ListWrapper extends AbstractList<Object> {
    private final Object[] elements;

    private ListWrapper(Object[] elements) {
        this.elements = elements;
    }

    public static ListWrapper copyOf(Collection<?> items) {
        return new ListWrapper(items.toArray());
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
