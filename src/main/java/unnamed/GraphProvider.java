package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

// The camera graph of a use-case camera, with the stream of each of its surfaces.
public final class GraphProvider {
    public final Config config = new Config();
    public final GraphStateTracker stateTracker = new GraphStateTracker();
    public final Lazy<Map<Object, Object>> streamMap;
    private final PipeGraph graph;

    public GraphProvider(PipeGraph graph, Map<Object, Object> streamMap) {
        this.graph = graph;
        this.streamMap = LazyKt.lazyOf(streamMap);
    }

    public PipeGraph currentGraph() {
        return graph;
    }

    // The streams of the given surfaces, skipping surfaces without one.
    public List<Object> streamsFor(List<?> surfaces) {
        List<Object> streams = new ArrayList<>();
        for (Object surface : surfaces) {
            Object stream = streamMap.getValue().get(surface);
            if (stream != null) {
                streams.add(stream);
            }
        }
        return streams;
    }

    public static final class Config {
        public PipeGraph graph;
    }
}
