package unnamed;

import java.util.HashMap;
import java.util.Map;

// Mutable preferences: key (g83) to value.
public final class rt2 {
    public final Map<Object, Object> a;

    public rt2(Map<Object, Object> a) {
        this.a = new HashMap<>(a);
    }

    public void f(g83 key, Object value) {
        a.put(key, value);
    }
}
