package unnamed;

/** A use-case graph built for a session configuration; as a FeatureCombinationQuery it is the query for that configuration. */
public final class UseCaseGraph extends FeatureCombinationQuery {
    public UseCaseGraph(SessionSpec configuration) {
        super(configuration);
    }
}
