/*
 * Sorts Chunk objects by ascending fromByte; casts fail for anything that isn't a Chunk.
 */
package unnamed;

import java.util.Comparator;

// Orders chunks by their first byte.
public final class OrderComparator implements Comparator<Object> {
    /**
     * The kind argument is accepted but ignored.
     */
    public OrderComparator(byte kind) {
    }

    @Override
    public int compare(Object first, Object second) {
        // Long.compare avoids the overflow that subtracting two longs could cause.
        return Long.compare(((Chunk) first).fromByte, ((Chunk) second).fromByte);
    }
}
