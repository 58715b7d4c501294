package unnamed;

// Answer of a feature-combination query: 1 supported, 2 unsupported, else unknown.
public final class pg0 {
    public final int a;

    public pg0(int a) {
        this.a = a;
    }
}
