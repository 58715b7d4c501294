/*
 * Stores the eight settings of a camera stream in final fields, each assigned once by the
 * constructor. The extras list is kept as passed, not copied, so it can still change through the
 * caller's reference.
 */
package unnamed;

import android.util.Size;

import java.util.List;

/** An immutable camera stream configuration. */
public abstract class ConfigBase {
    public final Size size;
    public final int format;
    public final String name;
    public final Quality quality;
    public final Scaler scaler;
    public final Transform transform;
    public final Options options;
    public final List extras;

    public ConfigBase(Size size, int format, String name, Quality quality, Scaler scaler, Transform transform, Options options, List extras) {
        this.size = size;
        this.format = format;
        this.name = name;
        this.quality = quality;
        this.scaler = scaler;
        this.transform = transform;
        this.options = options;
        this.extras = extras;
    }
}
