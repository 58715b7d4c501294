/*
 * Checks that SortedKeySet reports the first and last keys of its backing TreeMap, a null
 * comparator for natural order, and range views that follow the map.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class SortedKeySetTest {
    @Test
    public void endsAndLiveRangeViews() {
        TreeMap<String, Integer> map = new TreeMap<>(Map.of("a", 1, "c", 3, "e", 5));
        SortedKeySet keys = new SortedKeySet(new Multimap() { }, map);
        assertEquals("a", keys.first());
        assertEquals("e", keys.last());
        assertNull(keys.comparator());
        var head = keys.headSet("c");
        var sub = keys.subSet("b", "e");
        var tail = keys.tailSet("d");
        // Added after the views exist; each must still show up in every range that covers it.
        map.put("b", 2);
        map.put("d", 4);
        assertEquals(List.of("a", "b"), List.copyOf(head));
        assertEquals(List.of("b", "c", "d"), List.copyOf(sub));
        assertEquals(List.of("d", "e"), List.copyOf(tail));
    }
}
