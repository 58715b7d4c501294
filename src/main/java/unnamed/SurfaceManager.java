package unnamed;

import kotlinx.coroutines.CoroutineScope;

// Sets up a camera's surfaces once: setupJob is the running setup, activeSetup the surfaces it
// configured, stopResult set once stopped.
public final class SurfaceManager {
    public final Object lock = new Object();
    public final Threads threads;
    public PendingResult setupJob;
    public Object activeSetup;
    public Object stopResult;

    public SurfaceManager(CoroutineScope scope) {
        this.threads = new Threads(scope);
    }

    public static final class Threads {
        public final CoroutineScope scope;

        Threads(CoroutineScope scope) {
            this.scope = scope;
        }
    }
}
