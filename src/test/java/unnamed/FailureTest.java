/*
 * Checks that Failure's toString wraps the cause's message as FAILURE (message).
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class FailureTest {
    @Test
    public void toStringShowsMessage() {
        assertEquals("FAILURE (boom)", new Failure(new RuntimeException("boom")).toString());
    }
}
