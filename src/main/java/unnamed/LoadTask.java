/*
 * start submits the task to the loader's executor. run calls job.load on that thread and posts
 * message 0 on success, 2 on an IOException, or 3 on any other exception. handleMessage runs on
 * the handler's looper and sets loader.second to null on completion or final failure. On a
 * retryable error it schedules message 1, which restarts the load. cancel sets the flag, drops
 * pending messages, calls job.cancelLoad and can interrupt the running thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import java.io.IOException;

/** One load: it runs on the loader's thread and its outcome is handled on the looper that started it. */
public final class LoadTask extends Handler implements Runnable {
    public final Dispatcher loader;
    public final LoadJob job;
    public final LoadCallback callback;
    public final int minRetryCount;
    public IOException currentError;
    public int errorCount;
    private volatile boolean canceled;
    private volatile Thread thread;

    public LoadTask(Dispatcher loader, Looper looper, LoadJob job, LoadCallback callback, int minRetryCount, long startTimeMs) {
        super(looper);
        this.loader = loader;
        this.job = job;
        this.callback = callback;
        this.minRetryCount = minRetryCount;
    }

    public void start() {
        currentError = null;
        ((LoaderExecutor) loader.first).execute(this);
    }

    public void cancel(boolean interrupt) {
        canceled = true;
        removeCallbacksAndMessages(null);
        job.cancelLoad();
        Thread running = thread;
        if (interrupt && running != null) {
            running.interrupt();
        }
        loader.second = null;
        callback.onLoadCanceled(job);
    }

    @Override
    public void run() {
        thread = Thread.currentThread();
        try {
            if (!canceled) {
                job.load();
            }
            // This is sent even when the task was canceled before load, and handleMessage drops it
            // because it checks canceled first.
            sendEmptyMessage(0);
        } catch (IOException e) {
            obtainMessage(2, e).sendToTarget();
        } catch (Exception e) {
            // An unexpected failure is fatal.
            obtainMessage(3, new IOException(e)).sendToTarget();
        } finally {
            thread = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (canceled) {
            return;
        }
        if (msg.what == 1) {
            start();
            return;
        }
        if (msg.what == 0) {
            loader.second = null;
            callback.onLoadCompleted(job);
            return;
        }
        IOException error = (IOException) msg.obj;
        // Message 3 skips the callback and is always fatal. Otherwise the callback gets the count
        // including this error, which is 1 on the first failure.
        LoadErrorAction action = msg.what == 3 ? Dispatcher.sDontRetryFatal : callback.onLoadError(job, error, errorCount + 1);
        if (action.type >= 2) {
            loader.second = null;
            if (action.type == 3) {
                loader.third = error;
            }
            return;
        }
        currentError = error;
        errorCount = action.type == 1 ? 1 : errorCount + 1;
        // Without an explicit delay, the backoff grows by one second per error and is capped at
        // five seconds. errorCount 1 retries at once, 3 retries after 2000 ms, and 7 retries after
        // 5000 ms.
        long delay = action.retryDelayMs != MediaConstants.TIME_UNSET ? action.retryDelayMs : Math.min((errorCount - 1) * 1000L, 5000L);
        sendEmptyMessageDelayed(1, delay);
    }
}
