/*
 * Names each new thread with a fixed prefix and a counter that starts at zero and rises by one per
 * thread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/** Makes numbered worker threads. */
public final class CountingThreadFactory implements ThreadFactory {
    public int threadCount;

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "flutter-worker-" + threadCount++);
    }
}
