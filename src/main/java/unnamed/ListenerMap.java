package unnamed;

import java.util.HashMap;

/** Registered listeners by key. */
public final class ListenerMap extends HashMap {
}
