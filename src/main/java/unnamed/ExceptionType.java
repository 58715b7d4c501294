package unnamed;

/** The kind of a TaskException. */
public enum ExceptionType {
    general, fileSystem, url, connection, resume, httpResponse
}
