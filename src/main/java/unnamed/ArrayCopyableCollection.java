package unnamed;

import java.util.AbstractCollection;

/** A collection that can copy its elements straight into an array. */
public abstract class ArrayCopyableCollection extends AbstractCollection {

    // Writes the elements from dst[offset] on and returns the index after the last one written.
    public int copyIntoArray(Object[] dst, int offset) {
        for (Object element : this) {
            dst[offset++] = element;
        }
        return offset;
    }
}
