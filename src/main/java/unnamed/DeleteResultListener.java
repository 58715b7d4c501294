package unnamed;

import android.os.Bundle;

/** Checks the token-delete reply: it fails on an error entry. */
public final class DeleteResultListener implements SuccessContinuation {
    public DeleteResultListener(TaskExceptions client, byte kind) {
    }

    @Override
    public TaskFuture then(Object reply) throws Exception {
        return TaskUtils.forResult(TaskExceptions.checkReply((Bundle) reply));
    }
}
