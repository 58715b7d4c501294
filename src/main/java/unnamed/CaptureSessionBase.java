/*
 * Abstract holder for a capture session's mutable setup: listener, input and output configuration,
 * surfaces, capture, repeating and parameter lists, and an int state starting at 0.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class CaptureSessionBase {
    public SessionListener listener;
    public InputConfiguration inputConfiguration;
    public OutputSpec sessionConfig;
    /**
     * The set keeps insertion order, so a surface added twice appears only once.
     */
    public final LinkedHashSet surfaces = new LinkedHashSet();
    public final SurfaceSet deferrableSurfaces = new SurfaceSet();
    public final ArrayList captureConfigs = new ArrayList();
    public final ArrayList repeatingConfigs = new ArrayList();
    public final ArrayList sessionParameters = new ArrayList();
    public int state = 0;
}
