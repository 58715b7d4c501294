package unnamed;

// One kind of c50 event.
public final class zi3 extends c50 {
}
