package unnamed;

import java.util.LinkedHashSet;

/** The deferrable surfaces a capture session is configured with, in insertion order. */
public final class SurfaceSet extends LinkedHashSet {
}
