/*
 * Client for optional module services. A static block builds five API descriptors, each pairing a
 * name with a ClientFactory carrying its own byte tag and a fresh ClientKey.
 * checkModuleAvailability validates and deduplicates the requested modules, then submits a call
 * tagged with the availability feature. getFeatures submits a FeatureCall under the base feature.
 * Both methods build their calls through TaskApiCallBuilder with autoResolve off and pass them to
 * the inherited submit.
 */
package unnamed;

import android.content.Context;

import java.util.Arrays;

public final class ModuleApiClient extends ApiClientBase implements ModuleClient {
    public static final ApiDescriptor TELEMETRY_API;
    public static final ApiDescriptor MESSAGING_API;
    public static final ApiDescriptor NOTIFICATION_API;
    public static final ApiDescriptor LOCATION_API;
    public static final ApiDescriptor MODULE_INSTALL_API;

    static {
        ClientKey notificationKey = new ClientKey();
        NOTIFICATION_API = new ApiDescriptor("ClientNotification.API", new ClientFactory((byte) 3), notificationKey);

        ClientKey telemetryKey = new ClientKey();
        TELEMETRY_API = new ApiDescriptor("ClientTelemetry.API", new ClientFactory((byte) 4), telemetryKey);

        ClientKey moduleInstallKey = new ClientKey();
        MODULE_INSTALL_API = new ApiDescriptor("ModuleInstall.API", new ClientFactory((byte) 2), moduleInstallKey);

        ClientKey locationKey = new ClientKey();
        LOCATION_API = new ApiDescriptor("LocationServices.API", new ClientFactory((byte) 5), locationKey);

        ClientKey messagingKey = new ClientKey();
        MESSAGING_API = new ApiDescriptor("CloudMessaging.API", new ClientFactory((byte) 6), messagingKey);
    }

    /**
     * Checks the availability of the given optional module APIs. Resolves at once when
     * no APIs remain in the request set.
     */
    public final TaskFuture checkModuleAvailability(OptionalModule... apis) {
        int length = apis.length;
        // Rejects an empty argument list and any null entry before the set is built.
        Checks.require("Please provide at least one OptionalModuleApi.", length > 0);
        for (int i = 0; i < length; i++) {
            Checks.requireNonNull("Requested API must not be null.", apis[i]);
        }
        // If the ApiSet ends up empty, no call is submitted and the returned task carries
        // AvailabilityResult(0, true).
        ApiSet uniqueApis = ApiSet.of(Arrays.asList(apis), false);
        if (uniqueApis.apis.isEmpty()) {
            return TaskUtils.forResult(new AvailabilityResult(0, true));
        }
        TaskApiCallBuilder builder = TaskApiCallBuilder.create();
        builder.features = new ApiFeature[]{ModuleFeatures.AVAILABILITY};
        builder.methodKey = 27301;
        builder.autoResolve = false;
        // ClientCallTask receives this client and the deduplicated set, not the raw array.
        builder.call = new ClientCallTask(this, uniqueApis, (byte) 1);
        return submit(0, builder.build());
    }

    public final TaskFuture getFeatures(FeatureRequest request) {
        TaskApiCallBuilder builder = TaskApiCallBuilder.create();
        builder.features = new ApiFeature[]{ModuleFeatures.BASE_FEATURE};
        builder.autoResolve = false;
        builder.call = new FeatureCall(request);
        // Submitted with 2 as the first argument, unlike the 0 used for availability checks.
        return submit(2, builder.build());
    }

    public ModuleApiClient(Context context, ApiDescriptor api, ApiOptions options, ClientSettings settings) {
        super(context, api, options, settings);
    }
}
