/*
 * Checks that DefaultEncoder.encode throws both for a null value and for a value with a null
 * context.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class DefaultEncoderTest {
    @Test
    public void encodeAlwaysThrows() {
        assertThrows(NullPointerException.class, () -> DefaultEncoder.INSTANCE.encode(null, new EncoderContext() {}));
        assertThrows(ClassCastException.class, () -> DefaultEncoder.INSTANCE.encode("v", null));
    }
}
