/*
 * Exercises ImmutableCollectionBuilder's growth rule, null checks and handling of an array shared
 * with a built list, using a bare subclass and FrozenListBuilder and reading the contents array
 * and size field directly.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class ImmutableCollectionBuilderTest {
    static class Builder extends ImmutableCollectionBuilder {
        Builder(int capacity) { super(capacity); }
    }

    @Test
    public void growsByHalfPlusOneOrNextPowerOfTwo() {
        Builder b = new Builder(2);
        // From capacity 2, the third add grows the array to 2 + 2/2 + 1 = 4.
        b.add("a").add("b").add("c");
        assertEquals(4, b.contents.length);
        // Here 4 + 4/2 + 1 = 7 is below the needed 20, so the capacity goes to the next power of
        // two, 32.
        assertEquals(32, ImmutableCollectionBuilder.expandCapacity(4, 20));
    }

    @Test
    public void addAllChecksAllBeforeCopying() {
        Builder b = new Builder(4);
        assertThrows(NullPointerException.class, () -> b.addAll("a", null));
        // The null in the second argument is found before anything is copied, so size stays 0 and
        // no partial "a" is stored.
        assertEquals(0, b.size);
        assertThrows(NullPointerException.class, () -> b.add(null));
    }

    @Test
    public void addAllFromCopiesInOneStepAndCopiesSharedArray() {
        // A built list shares the array: the adds after it must go to a copy.
        FrozenListBuilder b = new FrozenListBuilder(4);
        b.add("w");
        FrozenArrayList built = b.build();
        Object[] shared = b.contents;
        int[] copies = {0};
        b.addAllFrom(new ArrayCopyableCollection() {
            public Iterator iterator() { return List.of("x", "y").iterator(); }
            public int size() { return 2; }
            public int copyIntoArray(Object[] dst, int offset) { copies[0]++; return super.copyIntoArray(dst, offset); }
        });
        // copyIntoArray runs only once, so both elements go in by one bulk copy instead of one add
        // each.
        assertEquals(1, copies[0]);
        assertArrayEquals(new Object[]{"w", "x", "y", null}, b.contents);
        // The array captured after build still holds only "w": the later adds went into a fresh
        // copy, leaving the built list unchanged.
        assertArrayEquals(new Object[]{"w", null, null, null}, shared);
        assertEquals(List.of("w"), built);
    }

    @Test(expected = IllegalArgumentException.class)
    public void overflowReported() {
        // Integer.MAX_VALUE + 1 wraps to a negative int, which expandCapacity rejects with
        // IllegalArgumentException.
        ImmutableCollectionBuilder.expandCapacity(4, Integer.MAX_VALUE + 1);
    }
}
