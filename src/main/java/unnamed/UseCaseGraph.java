package unnamed;

/** A use-case graph built for a session configuration; as an e30 it is the query for that configuration. */
public final class UseCaseGraph extends e30 {
    public UseCaseGraph(SessionSpec configuration) {
        super(configuration);
    }
}
