/*
 * Concrete ConfigBase that adds no behaviour: its constructor passes size, format, name and every
 * other setting straight to the superclass.
 */
package unnamed;

import android.util.Size;

import java.util.List;

public final class SizedConfig extends ConfigBase {
    public SizedConfig(Size size, int format, String name, Quality quality, Scaler scaler, Transform transform, Options options, List extras) {
        super(size, format, name, quality, scaler, transform, options, extras);
    }
}
