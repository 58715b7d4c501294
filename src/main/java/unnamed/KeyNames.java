package unnamed;

import java.util.Map;

/** Names of stored entries: the store's prefix, "_" and the call's "key" argument. */
public final class KeyNames {
    public static String fullKey(SecureStore store, MethodInvocation invocation) {
        return store.keyPrefix + "_" + ((Map) invocation.arguments).get("key");
    }
}
