package unnamed;

// One kind of c50 event.
public final class ti3 extends c50 {
}
