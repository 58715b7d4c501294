package unnamed;

// The single-callback form of TaskObserver.
public interface TaskCallback extends TaskObserver {
}
