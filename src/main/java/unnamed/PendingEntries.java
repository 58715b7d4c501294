package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Entries kept by key until their work is done.
public final class PendingEntries {
    public static final Map<String, Object> entries = new ConcurrentHashMap<>();
}
