/*
 * Holds a Camera2 CameraCharacteristics in a public final field, which CameraModes and
 * CameraController's Settings read through.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public final class CameraCharacteristicsWrapper {
    public final CameraCharacteristics characteristics;

    public CameraCharacteristicsWrapper(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }
}
