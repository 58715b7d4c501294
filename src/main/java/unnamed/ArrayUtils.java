/*
 * Thin wrappers over java.util.Arrays; toList copies into a resizable ArrayList instead of
 * returning the fixed-size asList view.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Array helpers. */
public final class ArrayUtils {
    public static List<Object> toList(Object[] array) {
        return new ArrayList<>(Arrays.asList(array));
    }

    /**
     * from is inclusive and to exclusive; a to past the end pads with nulls.
     */
    public static Object[] copyOfRange(Object[] array, int from, int to) {
        return Arrays.copyOfRange(array, from, to);
    }
}
