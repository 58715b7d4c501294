/*
 * Builds a mutable HashSet of request keys, with duplicates collapsed into one.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Sets of request keys. */
public final class KeySets {
    public static Set of(Object... keys) {
        return new HashSet(Arrays.asList(keys));
    }
}
