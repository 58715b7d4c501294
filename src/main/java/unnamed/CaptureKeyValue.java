/*
 * Pairs a CaptureRequest key with an Object value; the value is not checked against the key's
 * type.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

public final class CaptureKeyValue {
    public final CaptureRequest.Key<?> key;
    public final Object value;

    public CaptureKeyValue(CaptureRequest.Key<?> key, Object value) {
        this.key = key;
        this.value = value;
    }
}
