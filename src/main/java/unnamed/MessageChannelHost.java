package unnamed;

import java.nio.ByteBuffer;

/** Sends binary messages on named channels and routes incoming ones to the handler set for the channel. */
public interface MessageChannelHost {
    void setMessageHandler(String channel, SemanticsActionSink handler);

    void send(String channel, ByteBuffer message);
}
