package unnamed;

/** The one global listener set through GestureExclusionHost.setGlobalListener. */
public final class LoadResultHolder {
    public static volatile LoadResult current;
}
