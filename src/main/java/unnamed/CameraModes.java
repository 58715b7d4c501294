/*
 * Reads Camera2 available-mode arrays from a wrapped CameraCharacteristics as Integer lists. A key
 * that the camera does not report yields an empty list, not null. resolveAeMode uses that list to
 * fall back when the preferred AE mode is absent.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import java.util.ArrayList;
import java.util.List;

public final class CameraModes {
    // The preferred AE mode when the camera has it, else ON (1), else OFF (0).
    public static int resolveAeMode(CameraCharacteristicsWrapper camera, int preferred) {
        List<Integer> modes = modes(camera, CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
        // Example: modes {0, 1} with preferred 3 give 1, modes {0} give 0, and an empty list also
        // gives 0.
        return modes.contains(preferred) ? preferred : modes.contains(1) ? 1 : 0;
    }

    public static List<Integer> supportedAf(CameraCharacteristicsWrapper camera) {
        return modes(camera, CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
    }

    public static List<Integer> supportedAwb(CameraCharacteristicsWrapper camera) {
        return modes(camera, CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES);
    }

    private static List<Integer> modes(CameraCharacteristicsWrapper camera, CameraCharacteristics.Key<int[]> key) {
        int[] values = camera.characteristics.get(key);
        List<Integer> list = new ArrayList<>();
        if (values != null) {
            for (int value : values) {
                list.add(value);
            }
        }
        return list;
    }
}
