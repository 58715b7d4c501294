/*
 * Eagerly built process-wide instance whose core gets a work queue over a single-thread executor;
 * the public constructor still allows further instances.
 */
package unnamed;

import java.util.concurrent.Executors;

/** The crash reporter of this process. */
public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter(new ReporterCore(new WorkQueue(Executors.newSingleThreadExecutor())));
    public final ReporterCore core;

    public CrashReporter(ReporterCore core) {
        this.core = core;
    }

    public static CrashReporter getInstance() {
        return INSTANCE;
    }
}
