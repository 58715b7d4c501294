package unnamed;

import java.util.AbstractList;

/** The entries of an enum, as a read-only list. */
public final class e41 extends AbstractList<Object> {
    private final Object[] entries;

    public e41(Object[] entries) {
        this.entries = entries;
    }

    @Override
    public Object get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
