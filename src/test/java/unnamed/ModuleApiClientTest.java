/*
 * Builds a ModuleApiClient with only the install API set, and checks which availability and
 * feature requests finish at once and which are queued in pendingCalls as task calls.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ModuleApiClientTest {
    private final ModuleApiClient client = new ModuleApiClient(null, ModuleApiClient.MODULE_INSTALL_API, null, null);

    @Test
    public void modulesWithoutFeaturesAreAvailableAtOnce() {
        // With no features to check, the task is already complete and reports available; with no
        // sources at all, the call throws.
        TaskFuture task = client.checkModuleAvailability(() -> new ApiFeature[0]);
        assertTrue(((AvailabilityResult) task.getResult()).available);
        assertThrows(IllegalArgumentException.class, () -> client.checkModuleAvailability());
    }

    @Test
    public void availabilityCallIsSubmitted() {
        ApiFeature f = new ApiFeature("f", 1);
        TaskFuture task = client.checkModuleAvailability(() -> new ApiFeature[]{f}, () -> new ApiFeature[]{f});
        TaskApiCallBuilder.TaskCall call = client.pendingCalls.get(0);
        // The call is queued under method key 27301 with the AVAILABILITY feature, and the two
        // sources naming the same feature give a single API.
        assertEquals(27301, call.methodKey);
        assertSame(ModuleFeatures.AVAILABILITY, call.features[0]);
        assertEquals(1, ((ClientCallTask) call.call).apis.apis.size());
        assertFalse(task.isComplete());
    }

    @Test
    public void getFeaturesIsSubmitted() {
        client.getFeatures(new FeatureRequest());
        // A feature request is queued with BASE_FEATURE as its first feature.
        assertSame(ModuleFeatures.BASE_FEATURE, client.pendingCalls.get(0).features[0]);
    }
}
