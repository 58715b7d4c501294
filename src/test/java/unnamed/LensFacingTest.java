/*
 * Checks that LensFacing's constants carry raw codes 0 and 1, that its Companion object exists,
 * and that its static entries field lists both constants in declaration order.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;

public class LensFacingTest {
    @Test
    public void rawCodesCompanionAndEntries() throws Exception {
        assertEquals(0, LensFacing.REAR.getRaw());
        assertEquals(1, LensFacing.FRONT.getRaw());
        assertNotNull(LensFacing.Companion);
        // setAccessible is needed because the test reads entries by reflection rather than through
        // a public member.
        Field entries = LensFacing.class.getDeclaredField("entries");
        entries.setAccessible(true);
        assertEquals(List.of(LensFacing.REAR, LensFacing.FRONT), entries.get(null));
    }
}
