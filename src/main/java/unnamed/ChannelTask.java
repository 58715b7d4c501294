package unnamed;

import android.util.Base64;

/**
 * Two roles: a named message channel on a bus (setHandler), and a secure-storage write queued on
 * the store, which encrypts the value under its key once the store hands over its cipher.
 */
public final class ChannelTask implements StoreCallback {
    public MessageBus bus;
    public String name;
    public SecureStore store;
    public String key;
    public String value;
    public TaggedListener listener;

    public ChannelTask(MessageBus bus, String name, CallCodec codec, Object taskQueue) {
        this.bus = bus;
        this.name = name;
    }

    public ChannelTask(SecureStore store, String key, String value, TaggedListener listener) {
        this.store = store;
        this.key = key;
        this.value = value;
        this.listener = listener;
    }

    public void setHandler(TaggedListener handler) {
        bus.setMessageHandler(name, handler);
    }

    @Override
    public void onMessage(Object cipher) {
        try {
            byte[] encrypted = ((ValueCipher) cipher).encrypt(value.getBytes(SecureStore.CHARSET));
            store.preferences.edit().putString(key, Base64.encodeToString(encrypted, 0)).apply();
            listener.deliver(null);
        } catch (Exception e) {
            listener.fail(e);
        }
    }

    @Override
    public void onError(Exception error) {
        listener.fail(error);
    }
}
