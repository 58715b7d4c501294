package unnamed;

/** Holds a graph configuration. */
public final class GraphConfigHolder {
    public final GraphConfig config;

    public GraphConfigHolder(GraphConfig config) {
        this.config = config;
    }
}
