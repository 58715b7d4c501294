/*
 * Feeds KeyEventReplyHandler a series of replies and records the boolean it passes to its callback
 * for each one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyEventReplyHandlerTest {
    @Test
    public void replyByteGivesHandledFlagOnce() {
        List<Boolean> handled = new ArrayList<>();
        KeyEventReplyHandler handler = new KeyEventReplyHandler(handled::add);
        handler.onReply(null);
        handler.onReply(ByteBuffer.allocate(0));
        handler.onReply(ByteBuffer.wrap(new byte[]{0}));
        handler.onReply(ByteBuffer.wrap(new byte[]{2}));
        // Null, empty and zero-byte replies all count as unhandled, a first byte of 2 counts as
        // handled, and each reply calls back exactly once.
        assertEquals(List.of(false, false, false, true), handled);
    }
}
