package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The crash-reporting plugin's calls run on EXECUTOR; a failed call answers its handler with the error. */
public final class ReportingPlugin {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void fail(ResultHandler handler, Exception error) {
        handler.invoke(StringFormatter.createFailure(error));
    }
}
