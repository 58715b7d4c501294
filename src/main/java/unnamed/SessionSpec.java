package unnamed;

import java.util.List;
import java.util.Map;

// Session configuration: its streams (b, of StreamConfig) and session parameters (g).
public class SessionSpec {
    public final List<StreamConfig> b;
    public final Map<Object, Object> g;

    public SessionSpec(List<StreamConfig> b, Map<Object, Object> g) {
        this.b = b;
        this.g = g;
    }
}
