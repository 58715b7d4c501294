package unnamed;

import kotlin.ResultKt;

/** String helpers, and the factory of failed Results. */
public final class StringFormatter {
    public static Object createFailure(Throwable error) {
        return ResultKt.createFailure(error);
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /** A one-entry property map: annotation type to annotation value. */
    public static java.util.Map<Class<?>, Object> mapOf(Class<?> type, Object value) {
        java.util.Map<Class<?>, Object> map = new java.util.HashMap<>();
        map.put(type, value);
        return map;
    }

    public static java.util.Map<Class<?>, Object> withProperty(Class<?> type, Object value) {
        return mapOf(type, value);
    }

    /** An unmodifiable copy of a property map. */
    public static java.util.Map<Class<?>, Object> freeze(java.util.Map<Class<?>, Object> map) {
        return java.util.Collections.unmodifiableMap(new java.util.HashMap<>(map));
    }

    public static java.util.Map<Class<?>, Object> build(java.util.Map<Class<?>, Object> map) {
        return freeze(map);
    }

    public static String concat(String first, int value, String last) {
        return first + value + last;
    }
}
