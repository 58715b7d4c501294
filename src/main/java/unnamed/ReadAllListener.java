package unnamed;

/** Another name of TaggedListener for the read-all answer. */
public final class ReadAllListener extends TaggedListener {
    public ReadAllListener(Dispatcher owner, byte tag) {
        super(owner, tag);
    }
}
