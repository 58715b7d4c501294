package unnamed;

/** A node of the case tree: its key and its parent node. */
public final class CaseHolder {
    public final CaseHolder parent;
    public final Object key;

    public CaseHolder(CaseHolder parent, Object key) {
        this.parent = parent;
        this.key = key;
    }
}
