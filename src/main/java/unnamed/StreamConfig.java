package unnamed;

import java.util.List;

// One stream of a session configuration and its outputs (OutputConfig).
public final class StreamConfig {
    public final List<OutputConfig> outputs;

    public StreamConfig(List<OutputConfig> outputs) {
        this.outputs = outputs;
    }
}
