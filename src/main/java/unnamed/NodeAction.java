package unnamed;

/** A semantics action on an accessibility node, by its engine value. */
public final class NodeAction {
    public final int value;

    public NodeAction(int value) {
        this.value = value;
    }
}
