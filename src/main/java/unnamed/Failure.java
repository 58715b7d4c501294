/*
 * Wraps the Throwable of a failed operation as an OperationResult, and toString shows its message.
 */
package unnamed;

public final class Failure extends OperationResult {
    public final Throwable cause;

    public Failure(Throwable cause) {
        this.cause = cause;
    }

    public final String toString() {
        return "FAILURE (" + this.cause.getMessage() + ")";
    }
}
