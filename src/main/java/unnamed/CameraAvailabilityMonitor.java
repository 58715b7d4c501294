package unnamed;

// Camera availability monitor: managerProvider provides the CameraManager (BaseProvider), thread is the camera thread (CameraThread).
public final class CameraAvailabilityMonitor {
    public final Object managerProvider;
    public final Object thread;

    public CameraAvailabilityMonitor(Object managerProvider, Object thread) {
        this.managerProvider = managerProvider;
        this.thread = thread;
    }
}
