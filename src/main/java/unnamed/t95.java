package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

// Mutable action parameters handed to an action callback: key (m4) to value.
public final class t95 {
    public final Map<Object, Object> a = new LinkedHashMap<>();

    public static t95 e() {
        return new t95();
    }
}
