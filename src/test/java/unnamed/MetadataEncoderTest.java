/*
 * Checks that MetadataEncoder.encode throws on both bad inputs: NullPointerException for a null
 * value and ClassCastException for a string value with a null context.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class MetadataEncoderTest {
    @Test
    public void encodeAlwaysThrows() {
        assertThrows(NullPointerException.class, () -> MetadataEncoder.INSTANCE.encode(null, new EncoderContext() {}));
        assertThrows(ClassCastException.class, () -> MetadataEncoder.INSTANCE.encode("v", null));
    }
}
