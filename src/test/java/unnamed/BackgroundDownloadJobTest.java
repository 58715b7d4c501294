/*
 * Checks that BackgroundDownloadJob retries the download session call until it is accepted: the
 * fake session throws on its first call, refuses on its second and accepts on its third. The test
 * counts the calls and checks that the last one ran on the main looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackgroundDownloadJobTest {
    // A throwing attempt and a refused one are retried; the first accepted attempt ends the job.
    @Test
    public void retriesUntilTheSessionTakesTheDownload() throws Exception {
        List<String> calls = new ArrayList<>();
        BackgroundDownloader downloader = new BackgroundDownloader();
        downloader.downloadSession = (url, intentId, onResult) -> {
            // Each call records url#intentId, plus " main" when it runs on the main looper's
            // thread.
            calls.add(url + "#" + intentId + (Looper.myLooper() == Looper.getMainLooper() ? " main" : ""));
            if (calls.size() == 1) throw new IllegalStateException("busy");
            // Passes true only on the third call, so the second attempt is refused.
            onResult.invoke(calls.size() == 3);
        };
        BackgroundDownloadJob job = new BackgroundDownloadJob(downloader, "https://host/f", 7);
        // The job runs on the IO dispatcher, while the main looper only advances when the test
        // thread idles it.
        Deferred<?> run = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> job.invoke(scope, cont));
        // Idles the main looper over and over, sleeping between passes, until the job's deferred
        // completes, so work posted to the main thread can run.
        while (!run.isCompleted()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // Exactly three calls: the job makes no further attempt after the accepted one.
        assertEquals(3, calls.size());
        assertEquals("https://host/f#7 main", calls.get(2));
    }
}
