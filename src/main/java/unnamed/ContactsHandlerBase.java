package unnamed;

import android.content.Context;
import android.content.OperationApplicationException;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public abstract class ContactsHandlerBase implements RequestHandler {
    public final Context context;
    public final ExecutorService executor;
    public final Handler mainHandler;

    public ContactsHandlerBase(Context cont, ExecutorService exec) {
        cont.getClass();
        exec.getClass();
        this.context = cont;
        this.executor = exec;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void handle(MethodInvocation request, ReplyChannel finalResult) {
        final byte kind = 2;
        TaskRunner runner = new TaskRunner(this, request, finalResult, kind);
        ExecutorService executor = this.executor;
        executor.execute(runner);
    }


    public abstract void performOperation(MethodInvocation request, ReplyChannel result) throws
            OperationApplicationException, RemoteException, IOException, InterruptedException;

    public final void replyError(ReplyChannel channel, String message, String code, Map details) {
        channel.getClass();
        Handler mHandler = this.mainHandler;
        ReplyTask task = new ReplyTask(channel, code, message, details, (byte) 2);
        mHandler.post(task);
    }

    public String getErrorCode() {
        return "flutter_contacts_error";
    }

    public final void replySuccess(ReplyChannel channel, Object value) {
        channel.getClass();
        Handler mHandler = this.mainHandler;
        ReplyTask task = new ReplyTask(channel, value, (byte) 0);
        mHandler.post(task);
    }
}
