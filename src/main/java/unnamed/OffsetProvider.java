package unnamed;

/** Gives the current offset of the node its entry belongs to. */
public abstract class OffsetProvider {
    public final NodeEntry entry;

    public OffsetProvider(NodeEntry entry) {
        this.entry = entry;
    }

    public abstract long getOffset();
}
