package unnamed;

import java.util.ArrayList;
import java.util.function.Consumer;

/** Hands messages received in the foreground to the registered listeners. */
public final class MessageBroadcaster {
    public static MessageBroadcaster instance;
    public final ArrayList<Consumer<PushMessage>> listeners = new ArrayList<>();

    public void deliver(PushMessage message) {
        for (Consumer<PushMessage> listener : listeners) {
            listener.accept(message);
        }
    }
}
