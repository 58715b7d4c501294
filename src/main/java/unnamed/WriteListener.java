package unnamed;

/** Another name of TaggedListener for the write answer. */
public final class WriteListener extends TaggedListener {
    public WriteListener(Dispatcher owner, byte tag) {
        super(owner, tag);
    }
}
