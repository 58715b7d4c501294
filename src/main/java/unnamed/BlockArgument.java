package unnamed;

// Holds the argument a block is run with.
public final class BlockArgument {
    public final Object value;

    public BlockArgument(Object value) {
        this.value = value;
    }
}
