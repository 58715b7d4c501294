package unnamed;

import java.nio.ByteBuffer;

/** Receives the reply to a binary message; null when none came. */
public interface ByteReplyListener {
    void onReply(ByteBuffer reply);
}
