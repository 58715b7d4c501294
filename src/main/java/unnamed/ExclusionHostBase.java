package unnamed;

/** A gesture-exclusion host as its users see it: the holder of its exclusion listener. */
public interface ExclusionHostBase {
    ListenerHolder getHandler();
}
