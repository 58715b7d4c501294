package unnamed;

// Camera graph: lock guards it, closed is set once it is closed, parts.backends provides its camera backends (CameraBackends).
public class CameraGraph {
    public final Object lock = new Object();
    public volatile boolean closed;
    public final Parts parts;

    public CameraGraph(BaseProvider backends) {
        this.parts = new Parts(backends);
    }

    public static final class Parts {
        public final BaseProvider backends;

        Parts(BaseProvider backends) {
            this.backends = backends;
        }
    }
}
