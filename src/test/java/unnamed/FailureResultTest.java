/*
 * Runs FailureResult under Robolectric, so android.util.Log output is captured by ShadowLog, and
 * checks each strictness mode: STRICT throws, while LOG and QUIET return null.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FailureResultTest {
    @Test
    public void strictThrowsTrimmedException() {
        FailureResult r = new FailureResult(3, "bad", null, StrictnessMode.STRICT);
        StackTraceElement[] here = new Throwable().getStackTrace();
        StrictModeException e = assertThrows(StrictModeException.class, r::compute);
        assertEquals("bad value: 3", e.getMessage());
        // The thrown trace has one frame fewer than a trace taken in this method and starts at
        // here[1], the frame that called this test.
        assertEquals(here.length - 1, e.getStackTrace().length);
        assertEquals(here[1], e.getStackTrace()[0]);
    }

    @Test
    public void logAndQuietGiveNull() {
        assertNull(new FailureResult(3, "bad", null, StrictnessMode.LOG).compute());
        assertNull(new FailureResult(3, "bad", null, StrictnessMode.QUIET).compute());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("fy3");
        // Across the LOG and QUIET calls only one entry is logged under the tag, with the same
        // message the STRICT exception carries.
        assertEquals(1, logs.size());
        assertEquals("bad value: 3", logs.get(0).msg);
    }
}
