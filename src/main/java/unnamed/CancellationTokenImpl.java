package unnamed;

/** A cancellation token: its task completes when cancellation is requested. */
public final class CancellationTokenImpl {
    public final TaskFuture task = new TaskFuture();
}
