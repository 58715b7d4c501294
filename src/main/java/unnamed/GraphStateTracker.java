package unnamed;

// The state of the camera graph in use; null before the first graph.
public final class GraphStateTracker {
    public final Object lock = new Object();
    public PipeGraph graph;
    public GraphState state;

    public void setState(GraphState state, Throwable error) {
        this.state = state;
    }
}
