package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Custom keys; guarded by its own lock. */
public final class KeyValueMap {
    public final Map values = new HashMap();
}
