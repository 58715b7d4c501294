package unnamed;

/** Cancels the helper's task when its token is cancelled. */
public final class CancellationListener {
    public final TaskCompletionHelper helper;

    public CancellationListener(TaskCompletionHelper helper) {
        this.helper = helper;
    }

    public final void onCanceled() {
        helper.task.trySetCanceled();
    }
}
