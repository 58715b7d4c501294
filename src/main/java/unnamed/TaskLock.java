package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/** A coroutine mutex whose lock is called with an explicit continuation. */
public final class TaskLock {
    private final Mutex mutex = MutexKt.Mutex(false);

    /** Locks, or suspends until the lock is free (returns the suspended marker then). */
    public final Object lock(Continuation continuation) {
        return mutex.lock(null, continuation);
    }

    public final void unlock(Object owner) {
        mutex.unlock(owner);
    }
}
