package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Base of generated lite protocol messages; keeps each message class's default instance. */
public abstract class ProtoMessageBase {
    public static final Map<Class<?>, ProtoMessageBase> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, ProtoMessageBase instance) {
        DEFAULT_INSTANCES.put(type, instance);
    }
}
