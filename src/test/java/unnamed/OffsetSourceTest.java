/*
 * Checks that OffsetSource reads its owner's offset field on each getOffset call rather than
 * keeping the first value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OffsetSourceTest {
    @Test
    public void offsetReadOnEveryCall() {
        LayoutNodeState owner = new LayoutNodeState();
        OffsetSource source = new OffsetSource(owner, new NodeEntry() { });
        owner.offset = 5;
        assertEquals(5, source.getOffset());
        owner.offset = 9;
        assertEquals(9, source.getOffset());
    }
}
