package unnamed;

// The result given when a store holds no data.
public final class l31 {
    public static final l31 H = new l31();
}
