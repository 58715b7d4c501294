package unnamed;

/** Routes incoming channel messages to the handler set for each channel name. */
public interface MessageBus {
    void setMessageHandler(String channel, Object handler);
}
