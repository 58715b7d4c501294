/*
 * Drives SuspendTaskLambda, which holds two captured values and selects its suspend body by a byte
 * id, by building it and running invoke inside runBlocking with either the coroutine scope or a
 * given receiver. Tests cover ids 0 to 21: passing task updates to observers, finding and
 * cancelling work by task id, storing a callback handle, stopping a controller, camera setup and
 * its error report, state filtering, interruptible blocking calls, preference removal, camera list
 * checks and refresh, queue draining, sharing text and files, player queueing, URI path lookup,
 * camera mode updates, opening a connection and adding to a config set.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.util.Range;

import androidx.work.WorkInfo;

import java.io.File;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;

import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class SuspendTaskLambdaTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    // Builds the lambda with its captured values and runs it; receiver null means the scope.
    private static Object run(Object a, Object b, int id, Object receiver) throws Exception {
        SuspendTaskLambda lambda = new SuspendTaskLambda(a, b, null, (byte) id);
        // Passing a scope as receiver replaces the one runBlocking supplies, which the
        // cancelled-job test relies on.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> lambda.invoke(receiver != null ? receiver : scope, cont));
    }

    /**
     * Adds a running WorkInfo with one tag to the holder's list and returns it for identity
     * checks.
     */
    private WorkInfo work(String tag) {
        WorkInfo work = new WorkInfo(UUID.randomUUID(), WorkInfo.State.RUNNING, Set.of(tag));
        WorkManagerHolder.of(ctx).works.add(work);
        return work;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Builds a CameraController over shadowed characteristics whose AE, AF and AWB available modes
     * are all the given array, so each test controls which modes count as supported.
     */
    private static CameraController controller(int[] modes) {
        CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(chars).set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, modes);
        shadowOf(chars).set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, modes);
        shadowOf(chars).set(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES, modes);
        return new CameraController(new CameraCharacteristicsWrapper(chars));
    }

    @Test
    public void updateGoesToTheCallback() throws Exception {
        List<Object> got = new ArrayList<>();
        // Id 0 hands the observer the update's value, u here.
        run((TaskObserver) got::add, new TaskUpdate("u"), 0, null);
        assertEquals(List.of("u"), got);
    }

    @Test
    public void updateGoesToEveryListener() throws Exception {
        List<Object> got = new ArrayList<>();
        TaskListeners listeners = new TaskListeners();
        listeners.listeners.add(got::add);
        listeners.listeners.add(got::add);
        // Id 1 delivers to each registered listener: two listeners, two deliveries.
        run(listeners, new TaskUpdate("u"), 1, null);
        assertEquals(List.of("u", "u"), got);
    }

    @Test
    public void findsTheWorkOfATask() throws Exception {
        WorkInfo work = work("taskId=t2");
        work("taskId=t22");
        // Id 2 matches the captured id exactly: t22 shares the t2 prefix but is left out.
        assertEquals(List.of(work), run(WorkManagerHolder.of(ctx), "t2", 2, null));
    }

    @Test
    public void cancelsTheWorkOfATask() throws Exception {
        WorkInfo work = work("taskId=t3");
        // Id 3 returns how many works it cancelled, one here, and marks that work CANCELLED.
        assertEquals(1, run(new DownloaderPlugin(ctx), "t3", 3, null));
        assertEquals(WorkInfo.State.CANCELLED, work.state);
    }

    @Test
    public void savesAndRemovesTheCallbackHandle() throws Exception {
        String key = "com.bbflight.background_downloader.callbackDispatcherRawHandle";
        // Id 4 stores a non-null handle as a long under the key and removes the key when given
        // null.
        run(new DownloaderPlugin(ctx), 7L, 4, null);
        assertEquals(7L, PreferenceAccess.preferences(ctx).getLong(key, 0));
        run(new DownloaderPlugin(ctx), null, 4, null);
        assertFalse(PreferenceAccess.preferences(ctx).contains(key));
    }

    @Test
    public void stopsTheControllerThenCancelsTheCompletion() throws Exception {
        List<String> calls = new ArrayList<>();
        DownloadController controller = new DownloadController() {
            public void stop() {
                calls.add("stop");
            }

            public void release(boolean force) {
            }
        };
        // Id 5 stops the controller first and then cancels the completion.
        run(controller, (Completion) cause -> calls.add("cancel"), 5, null);
        // With both values null, id 5 adds no calls and does not throw.
        run(null, null, 5, null);
        assertEquals(List.of("stop", "cancel"), calls);
    }

    @Test
    public void describesBothCamerasOfThePair() throws Exception {
        // Id 6 resolves the lazy pair and returns descriptors; the second comes from camera b and
        // carries the captured id.
        CameraSetup setup = new CameraSetup(LazyKt.lazyOf(new CameraPair(new CameraInfo("a"), new CameraInfo("b"))), null);
        CameraSetupResult result = (CameraSetupResult) run("0", setup, 6, null);
        assertEquals("b", result.descriptors.get(1).source);
        assertEquals("0", result.descriptors.get(1).cameraId);
    }

    @Test
    public void reportsACameraAccessErrorWithItsCode() throws Exception {
        List<Object> reports = new ArrayList<>();
        CameraSetup setup = new CameraSetup(LazyKt.lazy(() -> {
            throw SuspendTaskLambdaTest.<RuntimeException>sneaky(new CameraAccessException(CameraAccessException.CAMERA_IN_USE));
        }), (code, id, retry) -> reports.addAll(List.of(code, id, retry)));
        // Id 6 returns null instead of throwing and reports the exception's code, the camera id
        // and retry true.
        assertNull(run("0", setup, 6, null));
        assertEquals(List.of(1, "0", true), reports);
    }

    @Test
    public void looksUpATask() throws Exception {
        // Id 7 returns what the lookup gives for the captured key.
        assertEquals("task k", run((TaskLookup) key -> "task " + key, "k", 7, null));
    }

    @Test
    public void acceptsOnlyActiveStatesUpToTheLevel() throws Exception {
        // Id 8 tests the receiver against the captured level 3: ActiveState 2 passes, ActiveState
        // 4 fails, and a plain StateBase fails.
        assertEquals(true, run(null, new ActiveState(3), 8, new ActiveState(2)));
        assertEquals(false, run(null, new ActiveState(3), 8, new ActiveState(4)));
        assertEquals(false, run(null, new ActiveState(3), 8, new StateBase()));
    }

    @Test
    public void runsABlockingCallThatTheJobsCancellationInterrupts() throws Exception {
        // With an active job, id 9 returns the blocking call's value.
        assertEquals(5, run(null, (BlockingCall) () -> 5, 9, null));
        CompletableJob job = JobKt.Job(null);
        // The job is cancelled before the run starts, and its scope is passed as receiver.
        job.cancel(null);
        try {
            run(null, (BlockingCall) () -> {
                // The long sleep is cut short: the body raises a CancellationException with the
                // interruption message instead of waiting it out.
                Thread.sleep(5000);
                return 0;
            }, 9, CoroutineScopeKt.CoroutineScope(job));
            fail();
        } catch (CancellationException e) {
            assertEquals("Blocking call was interrupted due to parent cancellation", e.getMessage());
        }
    }

    @Test
    public void removesAPreferenceAndCommits() throws Exception {
        SharedPreferences prefs = ctx.getSharedPreferences("p", 0);
        prefs.edit().putString("k", "v").commit();
        // Id 10 removes the key and returns commit's result, true here.
        assertEquals(true, run((PreferencesHolder) () -> prefs, "k", 10, null));
        assertFalse(prefs.contains("k"));
    }

    @Test
    public void checksTheRangeUpperBoundAbove30() throws Exception {
        // A list reaching 60 passes, while one topping out at 30 fails, since 30 is not above 30.
        assertEquals(true, run(new CameraListValidator(), List.of(new CameraCandidate(15), new CameraCandidate(60)), 11, null));
        assertEquals(false, run(new CameraListValidator(), List.of(new CameraCandidate(15), new CameraCandidate(30)), 11, null));
    }

    @Test
    public void refreshesTheCameraList() throws Exception {
        CameraManager manager = (CameraManager) ctx.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        List<Object> got = new ArrayList<>();
        CameraPresenceSource source = new CameraPresenceSource(manager, null, null);
        run(source, new CameraListCallback() {
            public void onSuccess(List<CameraIdentifier> cameras) {
                got.addAll(cameras);
            }

            public void onError(Throwable error) {
                got.add(error);
            }
        }, 12, null);
        // Id 12 hands the manager's camera ids to the callback and keeps the same list on the
        // source.
        assertEquals("0", ((CameraIdentifier) got.get(0)).id);
        assertEquals(got, source.cameras);
    }

    @Test
    public void drainsTheChannelIntoTheQueueThenPrunes() throws Exception {
        Iterator<Object> channel = Arrays.<Object>asList("b", "c", new Closed()).iterator();
        List<Object> pruned = new ArrayList<>();
        PruningProcessingQueue queue = new PruningProcessingQueue((SmartList) channel::next, (SuspendAction) deque -> pruned.addAll((Collection<?>) deque), null, null);
        // Id 13 takes a as its receiver, pulls b and c from the channel until the Closed element,
        // and the prune action sees all three in order.
        run(null, queue, 13, "a");
        assertEquals(List.of("a", "b", "c"), pruned);
    }

    @Test
    public void runsABlockToItsResult() throws Exception {
        // The block suspends, so the result is waited for.
        assertEquals(42, run(null, (Function2<Object, Object, Object>) (scope, cont) -> BuildersKt.withContext(Dispatchers.getIO(), (s, c) -> 42, (Continuation) cont), 14, null));
    }

    @Test
    public void sharesText() throws Exception {
        // The suppliers give the file-provider authority and the PendingIntent flags.
        ShareRequest request = new ShareRequest(ctx, () -> "a.provider", () -> PendingIntent.FLAG_IMMUTABLE);
        // The blank subject is dropped, so the send intent carries only the text.
        Intent chooser = (Intent) run(request, Map.of("text", "hi", "subject", " "), 15, null);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("hi", send.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(send.hasExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void sharesFilesThroughTheCache() throws Exception {
        File first = new File(ctx.getFilesDir(), "a.png");
        File second = new File(ctx.getFilesDir(), "b.jpg");
        Files.write(first.toPath(), new byte[]{1});
        Files.write(second.toPath(), new byte[]{2});
        ShareRequest request = new ShareRequest(ctx, () -> "a.provider", () -> PendingIntent.FLAG_IMMUTABLE);
        Intent chooser = (Intent) run(request, Map.of("paths", List.of(first.getPath(), second.getPath()), "mimeTypes", List.of("image/png", "image/jpeg")), 15, null);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertEquals("content://a.provider/cache/share_plus/b.jpg", send.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(1).toString());
        assertTrue(new File(request.cacheDir(), "a.png").exists());
        try {
            // An empty path list fails with an IllegalStateException saying no files were found.
            run(request, Map.of("paths", List.of()), 15, null);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Error sharing files: No files found", e.getMessage());
        }
    }

    @Test
    public void queuesPathsOrResetsThePlayer() throws Exception {
        Resultable player = new Resultable();
        // Id 16 uses the player as receiver and queues one PathItem per path, in order.
        run(null, List.of("a", "b"), 16, player);
        assertEquals("b", ((PathItem) player.items.get(1)).path);
        player.current = "playing";
        // A null list clears the queue and the current result.
        run(null, null, 16, player);
        assertTrue(player.items.isEmpty());
        assertNull(player.currentResult());
    }

    @Test
    public void readsTheDataPathOfAUri() throws Exception {
        Uri uri = Uri.parse("content://x.files/1");
        // The cursor returns a path only for the _data column, and id 17 must read that column for
        // the captured URI.
        shadowOf(ctx.getContentResolver()).setCursor(uri, new BaseCursor() {
            public boolean moveToFirst() {
                return true;
            }

            public int getColumnIndexOrThrow(String column) {
                return column.equals("_data") ? 1 : 0;
            }

            public String getString(int column) {
                return column == 1 ? "/sdcard/1.jpg" : "other";
            }

            public void close() {
            }
        });
        assertEquals("/sdcard/1.jpg", run(ctx, uri, 17, null));
        // With no cursor set for this URI, id 17 returns null.
        assertNull(run(ctx, Uri.parse("content://x.files/2"), 17, null));
    }

    @Test
    public void setsTheModeOfTheUseCasesAndNotifiesOnChange() throws Exception {
        CameraController controller = controller(new int[]{0});
        int[] notified = {0};
        controller.listeners.add(c -> notified[0]++);
        Set<Object> useCases = Set.of(new QualityRange(new Range<>(15, 30), 3));
        run(useCases, controller, 18, null);
        // The second run with the same use cases changes nothing, so the state stays 3 and
        // listeners are notified only once.
        run(useCases, controller, 18, null);
        assertEquals(3, controller.state);
        assertEquals(1, notified[0]);
    }

    @Test
    public void submitsTheModesTheCameraSupports() throws Exception {
        // Modes 0 and 1 are supported for all three controls.
        CameraController controller = controller(new int[]{0, 1});
        List<Object> sent = new ArrayList<>();
        PendingResult submitted = new PendingResult();
        // The session records the submitted parameter values and returns a result the test
        // completes later.
        controller.session = (parameters, template, priority) -> {
            sent.addAll(parameters.values());
            return submitted;
        };
        int[] notified = {0};
        controller.listeners.add(c -> notified[0]++);
        run(controller, new CameraRequest(0), 19, null);
        // Flash off gives AE ON; AF falls back from 4 to 1; AWB 1 is supported.
        assertEquals(List.of(1, 1, 1), sent);
        // Completing the submission notifies the listener once.
        submitted.complete(true);
        assertEquals(1, notified[0]);
        controller.session = null;
        // Without a session, id 19 stores a not-active error on the controller instead of
        // throwing.
        run(controller, new CameraRequest(0), 19, null);
        assertEquals("Camera is not active.", controller.error.getMessage());
    }

    @Test
    public void opensAConnectionWithoutProxy() throws Exception {
        // With null as the second value, id 20 opens a connection to the captured URL.
        URLConnection connection = (URLConnection) run(new URL("http://example.com/x"), null, 20, null);
        assertEquals("http://example.com/x", connection.getURL().toString());
    }

    @Test
    public void addsAMeasurableToTheConfigSet() throws Exception {
        ConfigSet set = new ConfigSet(new ArrayList<>(), false);
        Measurable measurable = new Measurable() {
        };
        // Id 21 unwraps the holder and adds its measurable to the set's items.
        run(set, new MeasurableHolder(measurable), 21, null);
        assertTrue(set.items.contains(measurable));
    }
}
