package unnamed;

/** A shared stateless instance; its tag tells which one. */
public final class SharedCallback {
    public final byte tag;

    public SharedCallback(byte tag) {
        this.tag = tag;
    }
}
