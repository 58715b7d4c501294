package unnamed;

// Camera graph: c guards it, d is set once it is closed, a.w provides its camera backends (i10).
public class j40 {
    public final Object c = new Object();
    public volatile boolean d;
    public final Parts a;

    public j40(qc3 w) {
        this.a = new Parts(w);
    }

    public static final class Parts {
        public final qc3 w;

        Parts(qc3 w) {
            this.w = w;
        }
    }
}
