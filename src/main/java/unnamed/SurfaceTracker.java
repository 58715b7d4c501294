package unnamed;

/** Tracks the surfaces a use-case graph uses. */
public final class SurfaceTracker {
}
