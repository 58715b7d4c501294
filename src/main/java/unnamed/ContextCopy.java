package unnamed;

// A queued work's own wrapper of the inner value.
public class ContextCopy extends WrappedContext {
    public ContextCopy(Object inner) {
        super(inner);
    }
}
