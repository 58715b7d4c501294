package unnamed;

/** A shared stateless instance; its tag tells which one. */
public final class ModeSelector {
    public final byte tag;

    public ModeSelector(byte tag) {
        this.tag = tag;
    }
}
