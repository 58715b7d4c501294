/*
 * Sorted view over a Multimap's keys, backed by the SortedMap given to KeySetBase. comparator,
 * first and last delegate to that map. headSet, subSet and tailSet wrap the map's own head, sub or
 * tail map in a new SortedKeySet with the same outer multimap, so every view stays backed by the
 * same data.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedKeySet extends KeySetBase implements SortedSet {
    public final Multimap outer;

    public SortedKeySet(Multimap outer, SortedMap sortedMap) {
        super(outer, sortedMap);
        this.outer = outer;
    }

    public SortedMap getSortedMap() {
        // The constructor passes its SortedMap to the base class, so this cast matches the map it
        // stored.
        return (SortedMap) this.map;
    }

    @Override
    public final Comparator comparator() {
        return getSortedMap().comparator();
    }

    @Override
    public final Object first() {
        // On an empty map, first and last throw NoSuchElementException, as firstKey and lastKey
        // do.
        return getSortedMap().firstKey();
    }

    @Override
    public SortedSet headSet(Object toElement) {
        return new SortedKeySet(this.outer, getSortedMap().headMap(toElement));
    }

    @Override
    public final Object last() {
        return getSortedMap().lastKey();
    }

    @Override
    public SortedSet subSet(Object fromElement, Object toElement) {
        return new SortedKeySet(this.outer, getSortedMap().subMap(fromElement, toElement));
    }

    @Override
    public SortedSet tailSet(Object fromElement) {
        return new SortedKeySet(this.outer, getSortedMap().tailMap(fromElement));
    }
}
