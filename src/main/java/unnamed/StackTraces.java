/*
 * Renders a throwable's full stack trace, causes included, as one string.
 */
package unnamed;

import kotlin.ExceptionsKt;

public final class StackTraces {
    public static String toText(Throwable error) {
        return ExceptionsKt.stackTraceToString(error);
    }
}
