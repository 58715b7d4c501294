package unnamed;

// A decoded method call; b is its argument list.
public class nq2 extends MethodInvocation {
    public final Object b;

    public nq2(String method, Object b) {
        super(method, b);
        this.b = b;
    }
}
