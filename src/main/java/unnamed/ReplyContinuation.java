package unnamed;

import android.os.Bundle;

/** Turns a sent request's reply into its result: the request's failure, or the checked reply. */
public final class ReplyContinuation implements TaskContinuation {
    public ReplyContinuation(ContentLauncher launcher, byte kind) {
    }

    @Override
    public Object then(TaskFuture task) throws Exception {
        Exception error = task.getException();
        if (error != null) {
            throw error;
        }
        return TaskExceptions.checkReply((Bundle) task.getResult());
    }
}
