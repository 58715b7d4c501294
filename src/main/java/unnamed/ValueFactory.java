package unnamed;

/** Answers whether a session configuration is supported. */
public interface ValueFactory {
    boolean isSupported(SessionSpec configuration);
}
