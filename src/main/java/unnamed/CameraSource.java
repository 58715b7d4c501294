package unnamed;

import android.hardware.camera2.CameraManager;

// Camera source: its CameraManager and camera thread.
public final class CameraSource {
    public final CameraManager manager;
    public final CameraThread thread;

    public CameraSource(CameraManager manager, CameraThread thread) {
        this.manager = manager;
        this.thread = thread;
    }
}
