package unnamed;

// The camera closed; a tells why (null after a normal close).
public final class l50 extends f50 {
    public final Object a;

    public l50(Object a) {
        this.a = a;
    }
}
