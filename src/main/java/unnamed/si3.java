package unnamed;

// One kind of c50 event.
public final class si3 extends c50 {
}
