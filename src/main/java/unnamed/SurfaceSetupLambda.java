/*
 * Pairs surfaces with their streams and publishes the pairs to the manager and the graph. create
 * copies the captured arguments with a new continuation. invoke builds that copy and runs
 * invokeSuspend with Unit. invokeSuspend finishes in one pass without suspending and returns true.
 */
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
    public Continuation create(Object receiver, Continuation continuation) {
        return new SurfaceSetupLambda(sessionState, manager, surfaces, streamMap, graph, continuation);
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((SurfaceSetupLambda) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows if the lambda was resumed with a failed Result, before any state changes.
        ResultKt.throwOnFailure(result);
        // Keys are streams and values are surfaces. Surfaces [A, B] with streamMap {A: s1} give
        // {s1: A}; B is skipped because it has no stream.
        Map<Object, Object> configured = new HashMap<>();
        for (Object surface : surfaces) {
            Object stream = streamMap.get(surface);
            if (stream != null) {
                configured.put(stream, surface);
            }
        }
        // activeSetup is written under the manager's lock, and the graph's map is filled after
        // that lock is released.
        synchronized (manager.lock) {
            manager.activeSetup = configured;
        }
        graph.surfaces.putAll(configured);
        return Boolean.TRUE;
    }
}
