/*
 * onMessage takes the cipher and walks every preferences entry. For each String value whose key
 * starts with keyPrefix plus an underscore, it Base64-decodes the value, decrypts it and decodes
 * the bytes with SecureStore.CHARSET. The first failure aborts the walk and goes to listener.fail,
 * so no partial map is delivered. onError forwards the store's error unchanged.
 */
package unnamed;

import android.util.Base64;
import java.util.HashMap;
import java.util.Map;

/** Reads and decrypts every entry of a store, named by key without the store's prefix unless keepPrefix. */
public final class ReadAllTask implements StoreCallback {
    public final byte tag;
    public final SecureStore store;
    public final TaggedListener listener;
    public final boolean keepPrefix;

    public ReadAllTask(byte tag, SecureStore store, TaggedListener listener, boolean keepPrefix) {
        this.tag = tag;
        this.store = store;
        this.listener = listener;
        this.keepPrefix = keepPrefix;
    }

    @Override
    public void onMessage(Object cipher) {
        String prefix = store.keyPrefix + "_";
        HashMap<String, String> values = new HashMap<>();
        try {
            for (Map.Entry<String, ?> entry : store.preferences.getAll().entrySet()) {
                String key = entry.getKey();
                // Non-String values and keys under other prefixes are skipped.
                if (key.startsWith(prefix) && entry.getValue() instanceof String) {
                    // Base64 flag 0 is the DEFAULT decoding.
                    byte[] plain = ((ValueCipher) cipher).decrypt(Base64.decode((String) entry.getValue(), 0));
                    // With keyPrefix "app" the prefix is "app_", so key "app_token" is stored as
                    // "token" unless keepPrefix keeps "app_token".
                    values.put(keepPrefix ? key : key.substring(prefix.length()), new String(plain, SecureStore.CHARSET));
                }
            }
        } catch (Exception e) {
            listener.fail(e);
            return;
        }
        listener.deliver(values);
    }

    @Override
    public void onError(Exception error) {
        listener.fail(error);
    }
}
