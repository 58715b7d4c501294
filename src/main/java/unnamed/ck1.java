package unnamed;

// Target that takes the values a uy collector receives.
public interface ck1 {
    void a(Object value);
}
