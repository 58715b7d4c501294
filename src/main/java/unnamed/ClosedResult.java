package unnamed;

// A channel operation on a closed channel; cause is the close cause, null after a normal close.
public class ClosedResult extends FailedResult {
    public final Throwable cause;

    public ClosedResult(Throwable cause) {
        this.cause = cause;
    }
}
