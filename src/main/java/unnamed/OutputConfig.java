package unnamed;

import android.util.Size;

// Output configuration: size, image format and dynamic range profile.
public final class OutputConfig {
    public final Size size;
    public final int format;
    public final long dynamicRangeProfile;

    public OutputConfig(Size size, int format, long dynamicRangeProfile) {
        this.size = size;
        this.format = format;
        this.dynamicRangeProfile = dynamicRangeProfile;
    }
}
