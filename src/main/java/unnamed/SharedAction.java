package unnamed;

/** A shared stateless instance; its tag tells which one. */
public final class SharedAction {
    public final byte tag;

    public SharedAction(byte tag) {
        this.tag = tag;
    }
}
