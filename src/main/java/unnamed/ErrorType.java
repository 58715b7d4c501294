package unnamed;

/** ExceptionType under the name TaskFailure's callers use. */
public interface ErrorType {
    ExceptionType fileSystem = ExceptionType.fileSystem;
}
