package unnamed;

import java.util.List;
import java.util.Map;

// Session configuration: its streams (streams, of b60) and session parameters (parameters).
public class SessionSpec {
    public final List<b60> streams;
    public final Map<Object, Object> parameters;

    public SessionSpec(List<b60> streams, Map<Object, Object> parameters) {
        this.streams = streams;
        this.parameters = parameters;
    }
}
