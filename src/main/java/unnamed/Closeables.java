package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public class Closeables {
    // Closes after a failure; an error from close is added to the cause as suppressed.
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
