/*
 * Checks that ContactsHandlerBase runs an operation on the executor it is given and hands both
 * success and error replies to the main looper rather than delivering them at once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactsHandlerBaseTest {
    @Test
    public void handleRunsOperationOnExecutorAndRepliesOnMainLooper() throws Exception {
        // Each reply is recorded as a string, so one assertion can check both the order and the
        // content.
        List<String> replies = new ArrayList<>();
        ReplyChannel result = new ReplyChannel() {
            public void success(Object value) { replies.add("ok:" + value); }
            public void error(String code, String message, Object details) { replies.add(code + ":" + message); }
        };
        ExecutorService executor = Executors.newSingleThreadExecutor();
        ContactsHandlerBase handler = new ContactsHandlerBase(RuntimeEnvironment.getApplication(), executor) {
            public void performOperation(MethodInvocation request, ReplyChannel r) {
                // The reply carries whether the operation ran off the main thread, so seeing true
                // proves the executor ran it.
                replySuccess(r, Thread.currentThread() != Looper.getMainLooper().getThread());
            }
        };
        handler.handle(new MethodInvocation("get", null), result);
        // Shutting down and awaiting the single-thread executor makes sure performOperation has
        // finished before the assertions.
        executor.shutdown();
        executor.awaitTermination(5, TimeUnit.SECONDS);
        // Although it is called on the test thread, this error reply also waits in the looper
        // queue behind the success reply; its code comes from getErrorCode.
        handler.replyError(result, "failed", handler.getErrorCode(), null);
        // Still empty, because nothing posted to the paused main looper has run yet.
        assertEquals(List.of(), replies);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ok:true", "flutter_contacts_error:failed"), replies);
    }
}
