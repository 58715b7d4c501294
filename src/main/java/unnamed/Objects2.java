package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class Objects2 {
    // Throws UninitializedPropertyAccessException for a lateinit property read before it was set.
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
