package unnamed;

/** Tells whether the current thread is one of the named background or blocking worker threads. */
public final class ThreadChecker {
    public boolean isBackgroundThread() {
        return Thread.currentThread().getName().contains("Firebase Background Thread #");
    }

    public boolean isBlockingThread() {
        return Thread.currentThread().getName().contains("Firebase Blocking Thread #");
    }
}
