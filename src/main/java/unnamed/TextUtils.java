package unnamed;

import kotlin.text.StringsKt;

public final class TextUtils {
    // True when the text holds only whitespace.
    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }
}
