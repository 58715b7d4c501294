package unnamed;

import java.util.Map;

// Camera backends by id (c) and the active one (d, a kz or null).
public final class i10 {
    public final Map<Object, Object> c;
    public final Object d;

    public i10(Map<Object, Object> c, Object d) {
        this.c = c;
        this.d = d;
    }
}
