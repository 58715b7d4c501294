package unnamed;

import android.util.Size;

// Output configuration: size, image format and dynamic range profile.
public final class p13 {
    public final Size a;
    public final int b;
    public final long e;

    public p13(Size a, int b, long e) {
        this.a = a;
        this.b = b;
        this.e = e;
    }
}
