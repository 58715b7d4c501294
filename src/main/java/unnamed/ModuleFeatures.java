/*
 * Shared ApiFeature descriptors for the module-install service and its availability check, each
 * built with 1L.
 */
package unnamed;

/** Features of the module-install service. */
public final class ModuleFeatures {
    public static final ApiFeature BASE_FEATURE = new ApiFeature("module_install", 1L);
    public static final ApiFeature AVAILABILITY = new ApiFeature("module_install_availability", 1L);
}
