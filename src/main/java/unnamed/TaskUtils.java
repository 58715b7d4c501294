/*
 * forResult makes a task that has already succeeded. Each await blocks the calling thread on a
 * latch that a completion listener counts down. resultOf then turns the outcome into a return
 * value or a thrown exception.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Static task helpers: a completed task, and blocking waits for a task's result. */
public class TaskUtils {
    public static TaskFuture forResult(Object result) {
        TaskFuture task = new TaskFuture();
        task.setResult(result);
        return task;
    }

    public static Object await(TaskFuture task) throws ExecutionException, InterruptedException {
        // A task that is already complete skips the latch and is read at once.
        if (!task.isComplete()) {
            CountDownLatch latch = new CountDownLatch(1);
            // The listener fires on any completion, whether success, failure or cancellation, so
            // the wait always ends once the task completes.
            task.addListener(InlineExecutor.INSTANCE, done -> latch.countDown());
            latch.await();
        }
        return resultOf(task);
    }

    public static Object await(TaskFuture task, long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
        if (!task.isComplete()) {
            CountDownLatch latch = new CountDownLatch(1);
            task.addListener(InlineExecutor.INSTANCE, done -> latch.countDown());
            // A false return means the timeout passed first; the task may still complete later.
            if (!latch.await(timeout, unit)) {
                throw new TimeoutException("Timed out waiting for Task");
            }
        }
        return resultOf(task);
    }

    /**
     * Success returns the result, cancellation throws CancellationException, and failure throws
     * ExecutionException wrapping the stored exception.
     */
    private static Object resultOf(TaskFuture task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.getException());
    }
}
