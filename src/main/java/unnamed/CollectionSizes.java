package unnamed;

import java.util.Collection;

// Collection helpers.
public final class CollectionSizes {
    // The size of a collection, else the given default (for presizing lists).
    public static int sizeOrDefault(Iterable<?> iterable, int fallback) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : fallback;
    }
}
