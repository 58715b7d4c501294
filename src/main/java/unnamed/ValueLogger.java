package unnamed;

/** Logs the outcome of value checks. */
public interface ValueLogger {
}
