package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Remote session settings: cache keeps the last fetched ones; DEFAULT_CACHE_DURATION (s) is used when none is given.
public final class RemoteSettings {
    public static final int DEFAULT_CACHE_DURATION = 24 * 60 * 60;
    public final Cache cache = new Cache();

    public static final class Cache {
        public volatile SessionConfigs configs;

        public Object updateConfigs(SessionConfigs settings, Continuation<Object> continuation) {
            configs = settings;
            return Unit.INSTANCE;
        }
    }
}
