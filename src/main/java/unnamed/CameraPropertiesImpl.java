/*
 * Implements CameraProperties by keeping a camera id with its CameraCharacteristics. get passes a
 * typed key straight to CameraCharacteristics.get, which returns null when the camera does not
 * report that key.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/** A camera's id and characteristics. */
public final class CameraPropertiesImpl implements CameraProperties {
    public final String cameraId;
    public final CameraCharacteristics characteristics;

    public CameraPropertiesImpl(String cameraId, CameraCharacteristics characteristics) {
        this.cameraId = cameraId;
        this.characteristics = characteristics;
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
