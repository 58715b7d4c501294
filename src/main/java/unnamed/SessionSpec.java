package unnamed;

import java.util.List;
import java.util.Map;

// Session configuration: its streams (b, of b60) and session parameters (g).
public class SessionSpec {
    public final List<b60> b;
    public final Map<Object, Object> g;

    public SessionSpec(List<b60> b, Map<Object, Object> g) {
        this.b = b;
        this.g = g;
    }
}
