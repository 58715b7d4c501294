/*
 * Holds a list of CameraDescriptor entries in a final field.
 */
package unnamed;

import java.util.List;

public final class CameraSetupResult {
    public final List<CameraDescriptor> descriptors;

    public CameraSetupResult(List<CameraDescriptor> descriptors) {
        this.descriptors = descriptors;
    }
}
