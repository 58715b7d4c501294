package unnamed;

/** A camera's graph configuration. */
public final class GraphConfig {
}
