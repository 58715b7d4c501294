package unnamed;

// Tracks window layouts through its backend.
public class LayoutTracker {
    public final LayoutBackend backend;

    public LayoutTracker(LayoutBackend backend) {
        this.backend = backend;
    }
}
