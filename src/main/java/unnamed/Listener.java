package unnamed;

/** Receives the events of the Bus subscription it holds. */
public interface Listener {
}
