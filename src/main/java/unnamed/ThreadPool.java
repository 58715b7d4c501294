package unnamed;

import java.util.concurrent.ExecutorService;

/** The shared release pool: its executor lives while activeCount users hold it. */
public final class ThreadPool {
    public static final Object lock = new Object();
    public static int activeCount;
    public static ExecutorService executor;
}
