package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The player's state values; snapshot gives a frozen copy of them. */
public final class PlayerContext {
    public final HashMap<String, Object> state = new HashMap<>();

    public synchronized Map<String, Object> snapshot() {
        return Collections.unmodifiableMap(new HashMap<>(state));
    }
}
