package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** A live view of a multimap's keys, backed by the map from key to values. */
public abstract class KeySetBase extends AbstractSet {
    public final Map map;

    public KeySetBase(Multimap outer, Map map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return map.keySet().iterator();
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object key) {
        return map.containsKey(key);
    }
}
