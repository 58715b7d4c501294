package unnamed;

/** An optional module API and the features it needs. */
public interface OptionalModule {
    ApiFeature[] getOptionalFeatures();
}
