/*
 * Collects non-null elements into a growable Object array, with size marking the used prefix. Each
 * add path reserves room through ensureCapacity before writing, and expandCapacity picks the new
 * length. While copyOnWrite is set, the next ensureCapacity call copies the array even without
 * growth and clears the flag, so later writes go to a new array.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

public abstract class ImmutableCollectionBuilder {

    public Object[] contents = null;
    public int size = 0;
    public boolean copyOnWrite = false;

    public ImmutableCollectionBuilder(int initialCapacity) {
        ArgChecks.checkNonNegative(initialCapacity, "initialCapacity");
        contents = new Object[initialCapacity];
        size = 0;
    }

    public ImmutableCollectionBuilder add(Object element) {
        addNonNull(element);
        return this;
    }

    public final void addNonNull(Object element) {
        // requireNonNull throws NullPointerException for null before anything is stored.
        Objects.requireNonNull(element);
        ensureCapacity(1);
        contents[size++] = element;
    }

    public final void addAll(Object... elements) {
        int length = elements.length;
        ArrayChecks.checkElementsNotNull(elements, length);
        ensureCapacity(length);
        System.arraycopy(elements, 0, contents, size, length);
        size += length;
    }

    /**
     * Collections are presized in one step. An ArrayCopyableCollection then writes straight into
     * contents and returns the new size; other iterables fall back to add, which null-checks each
     * element.
     */
    public final void addAllFrom(Iterable elements) {
        if (elements instanceof Collection) {
            Collection collection = (Collection) elements;
            ensureCapacity(collection.size());
            if (collection instanceof ArrayCopyableCollection) {
                size = ((ArrayCopyableCollection) collection).copyIntoArray(contents, size);
                return;
            }
        }
        for (Object element : elements) {
            add(element);
        }
    }

    public final void ensureCapacity(int additionalCount) {
        Object[] contents = this.contents;
        int newCapacity = expandCapacity(contents.length, size + additionalCount);
        if (newCapacity > contents.length || copyOnWrite) {
            this.contents = Arrays.copyOf(this.contents, newCapacity);
            copyOnWrite = false;
        }
    }

    public static int expandCapacity(int oldCapacity, int minCapacity) {
        // A negative minimum means size plus the added count overflowed int.
        if (minCapacity < 0) {
            Failures.illegalArgument("cannot store more than MAX_VALUE elements");
            return 0;
        }
        if (minCapacity <= oldCapacity) {
            return oldCapacity;
        }
        // Grows by about half plus one, so 10 becomes 16. If that is still short, the next power
        // of two at or above the minimum is used, so an old capacity of 4 with a minimum of 20
        // gives 32.
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        if (newCapacity < 0) {
            newCapacity = Integer.MAX_VALUE;
        }
        return newCapacity;
    }
}
