package unnamed;

/** A request for the features of a service. */
public class FeatureRequest {
}
