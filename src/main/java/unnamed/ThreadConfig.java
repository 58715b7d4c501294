package unnamed;

/** The threads a use-case graph runs on. */
public final class ThreadConfig {
}
