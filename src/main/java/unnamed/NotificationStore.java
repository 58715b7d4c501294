package unnamed;

import java.util.LinkedHashMap;

/** Keeps the messages that carried a notification, by message id. */
public final class NotificationStore {
    public static NotificationStore instance;
    public final LinkedHashMap<String, PushMessage> messages = new LinkedHashMap<>();

    public synchronized void save(PushMessage message) {
        messages.put(message.data.getString("google.message_id"), message);
    }
}
