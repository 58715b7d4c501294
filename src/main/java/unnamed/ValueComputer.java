package unnamed;

/** Computes a value on demand. */
public abstract class ValueComputer {
    public abstract Object compute();
}
