/*
 * FACTORY and copyOf build a FrozenArrayList over a clone of the array, so later writes to it stay
 * unseen.
 */
package unnamed;

import java.util.AbstractList;

/** A list that cannot change. */
public abstract class FrozenList extends AbstractList {
    public static final SeqFactory FACTORY = FrozenList::copyOf;

    public static FrozenList copyOf(Object[] items) {
        return new FrozenArrayList(items.clone(), items.length);
    }
}
