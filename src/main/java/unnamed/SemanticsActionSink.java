package unnamed;

import java.nio.ByteBuffer;

/** Handles a binary message sent on a channel and answers it through the reply. */
public interface SemanticsActionSink {
    void onMethodCall(ByteBuffer message, BinaryReply reply);
}
