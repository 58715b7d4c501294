package unnamed;

import kotlinx.coroutines.Dispatchers;

// The coroutine dispatchers (read before a dispatcher is taken).
public final class xy0 {
    public static final Dispatchers a = Dispatchers.INSTANCE;
}
