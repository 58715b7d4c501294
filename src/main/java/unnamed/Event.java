package unnamed;

/** Something a Bus delivers to its subscription. */
public interface Event {
}
