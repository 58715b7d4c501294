package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

// Dispatcher for blocking work.
public final class pt0 {
    public static final CoroutineDispatcher M = Dispatchers.getIO();
}
