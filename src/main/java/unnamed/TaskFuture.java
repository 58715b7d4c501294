/*
 * Holds a one-shot outcome and a queue of listeners. complete stores a result, an exception or
 * cancellation under lock once, then drains the queue so each listener runs on its executor. The
 * set and trySet methods all go through complete: the set methods throw on a second completion,
 * while the trySet methods return false. onSuccessTask and continueWith chain a new task that a
 * listener on this one feeds.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * A Play-services-style task: completes once, with a result, an exception or cancellation. Listeners run on
 * their executors once it is complete, each exactly once.
 */
public class TaskFuture {
    /**
     * Guards completed, canceled, result and exception, which complete writes together.
     */
    public final Object lock = new Object();
    public final ListenerQueue listenerQueue = new ListenerQueue();
    public boolean completed;
    public boolean canceled;
    public Object result;
    public Exception exception;

    public final boolean isComplete() {
        synchronized (lock) {
            return completed;
        }
    }

    public final boolean isSuccessful() {
        synchronized (lock) {
            return completed && !canceled && exception == null;
        }
    }

    public final boolean isCanceled() {
        return canceled;
    }

    /**
     * Throws IllegalStateException before completion and CancellationException when canceled, and
     * wraps a stored exception in RuntimeException. Only a successful task returns its result,
     * which may be null.
     */
    public final Object getResult() {
        synchronized (lock) {
            if (!completed) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /**
     * The first call wins and returns true; later calls change nothing and return false. Listeners
     * are flushed after the lock is released, so from here they do not run inside it.
     */
    private boolean complete(Object result, Exception exception, boolean canceled) {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            this.result = result;
            this.exception = exception;
            this.canceled = canceled;
        }
        listenerQueue.flush(this);
        return true;
    }

    public final void setResult(Object result) {
        if (!complete(result, null, false)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public final void setException(Exception exception) {
        if (!complete(null, exception, false)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public final boolean trySetResult(Object result) {
        return complete(result, null, false);
    }

    /**
     * Cancellation stores no result and no exception, so getException returns null for a canceled
     * task.
     */
    public final boolean trySetCanceled() {
        return complete(null, null, true);
    }

    /**
     * The listener is queued before completion is checked. If complete runs first, this flush
     * picks the listener up; if complete runs later, its own flush does. On an already complete
     * task the listener is handed to its executor at once.
     */
    public final TaskFuture addListener(Executor executor, CompletionListener listener) {
        listenerQueue.add(executor, listener);
        synchronized (lock) {
            if (!completed) {
                return this;
            }
        }
        listenerQueue.flush(this);
        return this;
    }

    /** Copies this task's outcome into next. */
    final void copyTo(TaskFuture next) {
        // Reads the fields without lock, so it is called only from listeners after completion. A
        // canceled source uses trySetCanceled, which leaves an already completed next as it is,
        // while setException and setResult would throw then.
        if (canceled) {
            next.trySetCanceled();
        } else if (exception != null) {
            next.setException(exception);
        } else {
            next.setResult(result);
        }
    }

    /** On success, runs the continuation on executor and follows the task it returns. */
    public final TaskFuture onSuccessTask(Executor executor, SuccessContinuation continuation) {
        // A failed or canceled outcome skips the continuation and is copied to next. If the
        // continuation returns null, next fails with NullPointerException; otherwise next takes
        // the returned task's outcome, copied inline once that task completes. A thrown
        // CancellationException cancels next, and any other exception fails it.
        TaskFuture next = new TaskFuture();
        addListener(executor, task -> {
            if (!isSuccessful()) {
                copyTo(next);
                return;
            }
            try {
                TaskFuture then = continuation.then(result);
                if (then == null) {
                    next.setException(new NullPointerException("Continuation returned null"));
                } else {
                    then.addListener(InlineExecutor.INSTANCE, done -> then.copyTo(next));
                }
            } catch (CancellationException e) {
                next.trySetCanceled();
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    /** Runs the continuation on executor once complete; its return value is the next result. */
    public final TaskFuture continueWith(Executor executor, TaskContinuation continuation) {
        // The continuation runs whatever the outcome was and receives this task. Its return value
        // becomes next's result; a thrown CancellationException cancels next, and any other
        // exception fails it.
        TaskFuture next = new TaskFuture();
        addListener(executor, task -> {
            try {
                next.setResult(continuation.then(this));
            } catch (CancellationException e) {
                next.trySetCanceled();
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    /** Listeners waiting for completion; flush hands each to its executor once. */
    public static final class ListenerQueue {
        /**
         * Each entry pairs an executor with its listener.
         */
        private final ArrayDeque<Object[]> queue = new ArrayDeque<>();
        /**
         * True while one thread drains the queue; a flush started meanwhile returns at once and
         * leaves the entries to that thread.
         */
        private boolean flushing;

        final synchronized void add(Executor executor, CompletionListener listener) {
            queue.add(new Object[]{executor, listener});
        }

        public final void flush(TaskFuture task) {
            synchronized (this) {
                if (flushing) {
                    return;
                }
                flushing = true;
            }
            while (true) {
                Object[] entry;
                synchronized (this) {
                    // Polling and clearing flushing happen under the same monitor as add. An entry
                    // added after the last poll therefore finds flushing false and is drained by
                    // the flush that its addListener calls.
                    entry = queue.poll();
                    if (entry == null) {
                        flushing = false;
                        return;
                    }
                }
                // Each entry is removed from the queue before it runs, so no listener reaches an
                // executor twice; execute is called outside the queue monitor.
                CompletionListener listener = (CompletionListener) entry[1];
                ((Executor) entry[0]).execute(() -> listener.onComplete(task));
            }
        }
    }
}
