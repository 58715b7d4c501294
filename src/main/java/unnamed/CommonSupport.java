package unnamed;

// The support object the loader's executor holds.
public final class CommonSupport {
    public CommonSupport(byte kind) {
    }
}
