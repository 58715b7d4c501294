package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class ListUtils {
    public static <T> List<T> copy(Collection<? extends T> items) {
        return new ArrayList<>(items);
    }

    // The first element; an empty list throws NoSuchElementException.
    public static <T> T first(List<? extends T> items) {
        return CollectionsKt.first(items);
    }

    public static <T> List<T> sorted(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }
}
