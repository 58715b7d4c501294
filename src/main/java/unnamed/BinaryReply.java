package unnamed;

import java.nio.ByteBuffer;

/** Sends the answer to a binary channel message; null means no answer. */
public interface BinaryReply {
    void reply(ByteBuffer reply);
}
