package unnamed;

import android.hardware.camera2.CameraManager;

// Camera source: its CameraManager (M) and camera thread (H).
public final class g00 {
    public final CameraManager M;
    public final ud4 H;

    public g00(CameraManager M, ud4 H) {
        this.M = M;
        this.H = H;
    }
}
