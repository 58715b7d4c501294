/*
 * Builds immutable one-element lists: of delegates to listOf, which wraps
 * Collections.singletonList.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** List builders. */
public final class ListFactory {
    public static List<Object> listOf(Object element) {
        return Collections.singletonList(element);
    }

    public static List<Object> of(Object element) {
        return listOf(element);
    }
}
