package unnamed;

// Thrown after a call that never returns normally returned after all.
public final class UnexpectedReturnException extends RuntimeException {
}
