package unnamed;

import java.util.List;
import java.util.Map;

// Session configuration: its streams (streams, of StreamConfig) and session parameters (parameters).
public class SessionSpec {
    public final List<StreamConfig> streams;
    public final Map<Object, Object> parameters;

    public SessionSpec(List<StreamConfig> streams, Map<Object, Object> parameters) {
        this.streams = streams;
        this.parameters = parameters;
    }
}
