package unnamed;

// Holds the argument a block is run with.
public final class mp0 {
    public final Object b;

    public mp0(Object b) {
        this.b = b;
    }
}
