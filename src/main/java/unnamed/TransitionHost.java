package unnamed;

import java.util.HashSet;

/** The set of view transitions still running. */
public final class TransitionHost extends HashSet<ViewTransition> {
}
