package unnamed;

// Feature-combination query: the session configuration (a) to check.
public class e30 {
    public final SessionSpec a;

    public e30(SessionSpec a) {
        this.a = a;
    }
}
