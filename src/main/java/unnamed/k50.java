package unnamed;

// The camera failed with error i.
public final class k50 extends f50 {
    public final Object i;

    public k50(Object i) {
        this.i = i;
    }
}
