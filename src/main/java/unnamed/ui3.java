package unnamed;

// One kind of c50 event.
public final class ui3 extends c50 {
}
