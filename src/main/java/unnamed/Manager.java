package unnamed;

/** Hands requests to its delegate; started tells which of two paths runs. */
public class Manager {
    public volatile boolean started;
    public Delegate delegate;

    public interface Delegate {
        void handle(Request request);
    }
}
