/*
 * Base for request handlers that do their work on a background executor and send replies on the
 * main thread. handle queues one TaskRunner per request on the executor, and subclasses supply
 * performOperation. replySuccess and replyError post a ReplyTask to a Handler on the main looper,
 * so replies reach the channel on the main thread whichever thread calls them.
 */
package unnamed;

import android.content.Context;
import android.content.OperationApplicationException;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public abstract class ContactsHandlerBase implements RequestHandler {
    public final Context context;
    public final ExecutorService executor;
    public final Handler mainHandler;

    public ContactsHandlerBase(Context cont, ExecutorService exec) {
        Objects.requireNonNull(cont);
        Objects.requireNonNull(exec);
        this.context = cont;
        this.executor = exec;
        // The Handler is bound to the main looper rather than the current thread, so this object
        // may be built on any thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void handle(MethodInvocation request, ReplyChannel finalResult) {
        this.executor.execute(new TaskRunner(this, request, finalResult, (byte) 2));
    }


    public abstract void performOperation(MethodInvocation request, ReplyChannel result) throws
            OperationApplicationException, RemoteException, IOException, InterruptedException;

    /**
     * The arguments arrive as message then code, but ReplyTask receives code then message; keep
     * that order when editing.
     */
    public final void replyError(ReplyChannel channel, String message, String code, Map details) {
        Objects.requireNonNull(channel);
        this.mainHandler.post(new ReplyTask(channel, code, message, details, (byte) 2));
    }

    /**
     * Subclasses may override this to report a different error code.
     */
    public String getErrorCode() {
        return "flutter_contacts_error";
    }

    public final void replySuccess(ReplyChannel channel, Object value) {
        Objects.requireNonNull(channel);
        this.mainHandler.post(new ReplyTask(channel, value, (byte) 0));
    }
}
