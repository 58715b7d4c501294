package unnamed;

// Feature-combination query: the session configuration to check.
public class FeatureCombinationQuery {
    public final SessionSpec sessionConfig;

    public FeatureCombinationQuery(SessionSpec sessionConfig) {
        this.sessionConfig = sessionConfig;
    }
}
