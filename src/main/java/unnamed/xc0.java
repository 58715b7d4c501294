package unnamed;

import java.util.Collection;

// Collection helpers.
public final class xc0 {
    // The size of a collection, else the given default (for presizing lists).
    public static int c(Iterable<?> iterable, int fallback) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : fallback;
    }
}
