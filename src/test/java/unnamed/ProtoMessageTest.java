/*
 * Probes newMessageByMethod for method codes one to seven, checking which return a constant byte,
 * null, a MessageInfo or MessageBuilder tied to the registered default instance, a fresh instance,
 * or the default itself.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ProtoMessageTest {
    @Test
    public void answersByMethod() {
        ProtoMessage m = new ProtoMessage();
        Object def = ProtoMessageBase.DEFAULT_INSTANCES.get(ProtoMessage.class);
        assertEquals((byte) 1, m.newMessageByMethod(1, null));
        assertNull(m.newMessageByMethod(2, null));
        assertSame(def, ((MessageInfo) m.newMessageByMethod(3, null)).defaultInstance);
        assertNotSame(def, m.newMessageByMethod(4, null));
        assertSame(def, ((MessageBuilder) m.newMessageByMethod(5, null)).defaultInstance);
        assertSame(def, m.newMessageByMethod(6, null));
        assertNull(m.newMessageByMethod(7, null));
    }
}
