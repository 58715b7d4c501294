package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

// Dispatcher for blocking work (IoDispatcher.shared).
public final class pt0 {
    public static final CoroutineDispatcher M = IoDispatcher.shared;
}
