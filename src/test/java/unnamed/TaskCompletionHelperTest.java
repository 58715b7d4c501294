/*
 * Checks the one-shot completion rules of TaskCompletionHelper. The first result or exception
 * settles its task, and later try-calls report false and change nothing. A null exception is
 * rejected with NullPointerException, and completing a cancellation token's task cancels the
 * helper's task.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class TaskCompletionHelperTest {
    @Test
    public void setResultCompletesAndListenerRuns() {
        TaskCompletionHelper helper = new TaskCompletionHelper();
        List<Object> seen = new ArrayList<>();
        // The listener records the task's result, and the assertion at the end expects it to have
        // run by the time setResult returns.
        helper.task.addListener(InlineExecutor.INSTANCE, t -> seen.add(t.getResult()));
        helper.setResult("r");
        // This arrives after setResult, so it must neither replace r nor fire the listener again;
        // seen ends with exactly one entry.
        helper.trySetResult("other");
        assertEquals(List.of("r"), seen);
    }

    @Test
    public void setExceptionFailsTheTask() {
        TaskCompletionHelper helper = new TaskCompletionHelper();
        Exception e = new Exception("x");
        helper.setException(e);
        assertFalse(helper.task.isSuccessful());
        assertSame(e, helper.task.getException());
    }

    @Test
    public void trySetExceptionOnlyOnce() {
        TaskCompletionHelper helper = new TaskCompletionHelper();
        Exception first = new Exception("a");
        assertTrue(helper.trySetException(first));
        assertFalse(helper.trySetException(new Exception("b")));
        assertSame(first, helper.task.getException());
        assertThrows(NullPointerException.class, () -> helper.trySetException(null));
    }

    @Test
    public void tokenCancelsTask() {
        CancellationTokenImpl token = new CancellationTokenImpl();
        TaskCompletionHelper helper = new TaskCompletionHelper(token);
        // Completing the token's own task is what signals cancellation, after which the helper's
        // task must report canceled.
        token.task.setResult(null);
        assertTrue(helper.task.isCanceled());
    }
}
