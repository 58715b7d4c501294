/*
 * Copies a collection into a new mutable ArrayList in its iteration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ListUtils {
    public static <T> List<T> copy(Collection<? extends T> items) {
        return new ArrayList<>(items);
    }
}
