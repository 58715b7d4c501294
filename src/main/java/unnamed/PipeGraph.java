package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// A camera graph: its listeners, its frame controller and the surface of each stream.
public final class PipeGraph {
    public final OnceFlag closed = new OnceFlag();
    public final GraphListenerSet listeners = new GraphListenerSet();
    public final FrameController controller = new FrameController();
    public final Map<Object, Object> surfaces = new ConcurrentHashMap<>();
}
