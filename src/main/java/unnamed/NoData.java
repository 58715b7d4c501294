package unnamed;

// The result given when a store holds no data.
public final class NoData {
    public static final NoData INSTANCE = new NoData();
}
