package unnamed;

/** The body of a getFeatures call. */
public final class FeatureCall {
    public final FeatureRequest request;

    public FeatureCall(FeatureRequest request) {
        this.request = request;
    }
}
