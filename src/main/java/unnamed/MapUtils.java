/*
 * Copies capture entries into a LinkedHashMap, so iteration follows array order; a repeated key
 * keeps its first position but its last value.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapUtils {
    public static Map<Object, Object> mapOf(CaptureKeyValue[] entries) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (CaptureKeyValue entry : entries) {
            map.put(entry.key, entry.value);
        }
        return map;
    }
}
