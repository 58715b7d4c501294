package unnamed;

// Answer of a feature-combination query: status 1 supported, 2 unsupported, else unknown.
public final class SupportResult {
    public final int status;

    public SupportResult(int status) {
        this.status = status;
    }
}
