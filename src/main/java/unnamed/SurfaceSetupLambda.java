package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

// Gives the graph the surface of each stream and records them as the manager's configured surfaces;
// true once done.
public final class SurfaceSetupLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    private final SessionConfigState sessionState;
    private final SurfaceManager manager;
    private final List<?> surfaces;
    private final Map<?, ?> streamMap;
    private final PipeGraph graph;

    public SurfaceSetupLambda(SessionConfigState sessionState, SurfaceManager manager, List<?> surfaces, Map<?, ?> streamMap, PipeGraph graph, Continuation continuation) {
        super(2, continuation);
        this.sessionState = sessionState;
        this.manager = manager;
        this.surfaces = surfaces;
        this.streamMap = streamMap;
        this.graph = graph;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new SurfaceSetupLambda(sessionState, manager, surfaces, streamMap, graph, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((SurfaceSetupLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Map<Object, Object> configured = new HashMap<>();
        for (Object surface : surfaces) {
            Object stream = streamMap.get(surface);
            if (stream != null) {
                configured.put(stream, surface);
            }
        }
        synchronized (manager.lock) {
            manager.activeSetup = configured;
        }
        graph.surfaces.putAll(configured);
        return Boolean.TRUE;
    }
}
