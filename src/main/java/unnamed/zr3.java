package unnamed;

// Camera availability monitor: L provides the CameraManager (BaseProvider), M is the camera thread (ud4).
public final class zr3 {
    public final Object L;
    public final Object M;

    public zr3(Object L, Object M) {
        this.L = L;
        this.M = M;
    }
}
