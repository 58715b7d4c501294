package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Remote session settings: e keeps the last fetched ones; g is the cache duration (s) when none is given.
public final class wh3 {
    public static final int g = 24 * 60 * 60;
    public final Cache e = new Cache();

    public static final class Cache {
        public volatile os3 a;

        public Object c(os3 settings, Continuation<Object> continuation) {
            a = settings;
            return Unit.INSTANCE;
        }
    }
}
