/*
 * Holds one Android Surface in a public mutable field, null until set.
 */
package unnamed;

import android.view.Surface;

public class SurfaceOwner {
    public Surface surface;
}
