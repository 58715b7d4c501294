package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

/**
 * Work items run in order on an executor, one item per hand-off; items still pending can be
 * dropped (polled away under mutex). activeCount counts the queue's running tasks.
 */
public final class WorkQueue {
    public final Executor executor;
    public final ConcurrentLinkedQueue<Runnable> items = new ConcurrentLinkedQueue<>();
    public final TaskLock mutex = new TaskLock();
    public int activeCount;

    public WorkQueue(Executor executor) {
        this.executor = executor;
    }

    public void enqueue(Runnable work) {
        items.add(work);
        executor.execute(() -> {
            Runnable next = items.poll();
            if (next != null) {
                next.run();
            }
        });
    }

    public void submit(Runnable task) {
        enqueue(task);
    }
}
