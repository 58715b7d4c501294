/*
 * Wraps a private copy of a preferences map that set then changes in place.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

// Mutable preferences: key (PreferencesKey) to value.
public final class MutablePreferences {
    public final Map<Object, Object> map;

    public MutablePreferences(Map<Object, Object> map) {
        // Copies the given map, so later set calls change only this instance and never the
        // caller's map.
        this.map = new HashMap<>(map);
    }

    public void set(PreferencesKey key, Object value) {
        map.put(key, value);
    }
}
