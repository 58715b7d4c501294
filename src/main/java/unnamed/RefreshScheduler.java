/*
 * Holds the owner whose refresh is run, the context to launch in, an atomically settable started
 * flag and an active count.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.CoroutineContext;

public final class RefreshScheduler {
    public final RefreshOwner owner;
    public final CoroutineContext context;
    public final AtomicBoolean started = new AtomicBoolean();
    public int activeCount;

    public RefreshScheduler(RefreshOwner owner, CoroutineContext context) {
        this.owner = owner;
        this.context = context;
    }
}
