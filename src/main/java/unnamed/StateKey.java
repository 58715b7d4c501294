package unnamed;

/** A key to a piece of state. */
public interface StateKey {
}
