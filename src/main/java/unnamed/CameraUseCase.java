package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

// A camera bound to its use cases: its graph, session config and surface manager.
public final class CameraUseCase {
    public final OnceFlag closed = new OnceFlag();
    public final GraphProvider graphs;
    public final Lazy<SessionConfigState> sessionState;
    public final Lazy<SurfaceManager> surfaceManager;

    public CameraUseCase(GraphProvider graphs, SessionConfigState sessionState, SurfaceManager surfaceManager) {
        this.graphs = graphs;
        this.sessionState = LazyKt.lazyOf(sessionState);
        this.surfaceManager = LazyKt.lazyOf(surfaceManager);
    }
}
