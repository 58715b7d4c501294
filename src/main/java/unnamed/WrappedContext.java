package unnamed;

// A value wrapping the one its users read (inner).
public class WrappedContext {
    public final Object inner;

    public WrappedContext(Object inner) {
        this.inner = inner;
    }
}
