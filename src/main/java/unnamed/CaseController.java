package unnamed;

import java.util.HashMap;

/** Keeps the case results a view shows, by request id. */
public final class CaseController {
    public final Cache cache = new Cache();

    public static final class Cache {
        public final HashMap<Integer, CaseResult> entries = new HashMap<>();
    }
}
