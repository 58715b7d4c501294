package unnamed;

/** The outcome of an operation. */
public abstract class OperationResult {
}
