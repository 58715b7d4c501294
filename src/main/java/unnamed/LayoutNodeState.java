package unnamed;

/** A layout node's current state; offset is its packed position. */
public final class LayoutNodeState {
    public long offset;
}
