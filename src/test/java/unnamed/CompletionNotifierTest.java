/*
 * Tests CompletionNotifier's telemetry path: a failed call should post one invocation report to
 * the manager's handler, and findMatchingConfig should apply a client's allowed and blocked method
 * keys and its logging cap.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import com.google.android.gms.common.api.Status;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CompletionNotifierTest {
    @Test
    public void failedCallPostsReport() {
        List<Message> sent = new ArrayList<>();
        // The handler callback copies each message so its fields can still be read after dispatch.
        ApiManager manager = new ApiManager(new Handler(Looper.getMainLooper(), m -> sent.add(Message.obtain(m))));
        ApiKey key = new ApiKey();
        manager.clients.put(key, new ConnectedClient(new BaseClient((short) 7)));
        TaskFuture task = new TaskFuture();
        // Status code 8 with connection status 2 should come back as the report's two status
        // codes.
        task.setException(new ApiFailure(new Status(8, new ConnectionStatus(2))));
        // The expected method key 4464 is the low 16 bits of 70000, and the zero timestamps are
        // expected to give a latency of -1.
        new CompletionNotifier(manager, 70000, key, 0L, 0L).onComplete(task);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        InvocationReport report = (InvocationReport) sent.get(0).obj;
        assertEquals(18, sent.get(0).what);
        MethodInvocation r = report.invocation;
        assertEquals(4464, r.methodKey);
        assertEquals(8, r.resultStatusCode);
        assertEquals(2, r.connectionResultStatusCode);
        assertEquals(-1, r.latencyMillis);
        assertEquals(7, r.serviceId);
        assertEquals(5000, report.batchPeriodMs);
    }

    @Test
    public void findMatchingConfigFilters() {
        BaseClient client = new BaseClient((short) 1);
        ConnectedClient listener = new ConnectedClient(client);
        // Allows key 5, blocks key 6 and logs at most one invocation.
        client.connectionInfo = new ConnectionInfo(new TelemetryConfig(true, true, new int[]{5}, new int[]{6}, 1));
        // A blocked key gets no config.
        assertNull(CompletionNotifier.findMatchingConfig(listener, client, 6));
        assertNotNull(CompletionNotifier.findMatchingConfig(listener, client, 5));
        // With one invocation already counted, the cap of 1 is reached, so key 5 is refused too.
        listener.invocationCount = 1;
        assertNull(CompletionNotifier.findMatchingConfig(listener, client, 5));
    }
}
