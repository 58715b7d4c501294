/*
 * Drives SuspendLambdaTask, whose byte id selects which suspend body runs against its one captured
 * value, by building it and running invoke inside runBlocking; ids 0 to 11 are exercised here.
 * Each test prepares the captured object for one id, runs it, and checks the return value or side
 * effect: work listing, controller release, constraint logging, stream closing, chunk stitching, a
 * Bluetooth attempt, surface clearing and reset errors, camera graph setup and a deferred action.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.work.WorkInfo;

import com.bbflight.background_downloader.TaskWorker;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SuspendLambdaTaskTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    // Builds the task with its captured value and runs it; receiver null means the scope.
    private static Object run(Object value, int id, Object receiver) throws Exception {
        SuspendLambdaTask task = new SuspendLambdaTask(value, null, (byte) id);
        // runBlocking supplies the scope and a live continuation, so a body that suspends is
        // awaited and its value returned.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> task.invoke(receiver != null ? receiver : scope, cont));
    }

    /**
     * Registers a running WorkInfo with one tag in the context's WorkManagerHolder and returns it,
     * so a test can add a matching and a non-matching item and check only the right one comes
     * back.
     */
    private WorkInfo work(String tag) {
        WorkInfo work = new WorkInfo(UUID.randomUUID(), WorkInfo.State.RUNNING, Set.of(tag));
        WorkManagerHolder.of(ctx).works.add(work);
        return work;
    }

    // A use-case camera whose graph streams one surface and whose setup runs in place.
    private CameraUseCase camera(PipeGraph graph, SurfaceHandle surface, CaptureSession session) {
        session.sessionConfig = new OutputSpec();
        // Unconfined starts launched coroutines on the calling thread, so the manager's work is
        // done by the time run returns.
        SurfaceManager manager = new SurfaceManager(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        // The graph maps this single surface to the name stream, and the config state is marked
        // valid with the session and that surface.
        return new CameraUseCase(new GraphProvider(graph, Map.of(surface, "stream")), new SessionConfigState(new ConfigValidity(true), session, List.of(surface)), manager);
    }

    @Test
    public void listsAllDownloaderWork() throws Exception {
        WorkInfo work = work("BackgroundDownloader");
        work("other");
        // Id 0 returns the works carrying the downloader tag and leaves out the one tagged other.
        assertEquals(List.of(work), run(WorkManagerHolder.of(ctx), 0, null));
    }

    @Test
    public void releasesTheController() throws Exception {
        List<Boolean> released = new ArrayList<>();
        run(new DownloadController() {
            public void stop() {
            }

            public void release(boolean force) {
                released.add(force);
            }
        }, 1, null);
        // Id 1 calls release exactly once, with force true.
        assertEquals(List.of(true), released);
    }

    @Test
    public void logsChangedConstraints() throws Exception {
        ConstraintTracker tracker = new ConstraintTracker() {
            public Object readSystemState() {
                return null;
            }

            public void startTracking() {
            }

            public void stopTracking() {
            }
        };
        // Id 2 needs a ConstraintsState receiver in place of the scope; the logged message names
        // the tracker by its toString.
        run(tracker, 2, new ConstraintsState() {
        });
        assertEquals("Constraints changed for " + tracker, ShadowLog.getLogsForTag(ConstraintLogTags.TAG).get(0).msg);
    }

    @Test
    public void closesTheHeldStream() throws Exception {
        boolean[] closed = {false};
        StreamHolder holder = new StreamHolder();
        // The holder's stream is a lambda that sets the flag, so the flag shows id 3 closed it.
        holder.stream = () -> closed[0] = true;
        run(holder, 3, null);
        assertTrue(closed[0]);
    }

    @Test
    public void stitchesChunksInOrderAndDeletesThem() throws Exception {
        // Each Chunk builds its own task, and that task's file path holds the chunk's bytes.
        DownloadTask task = new DownloadTask("p", "http://h/f", List.of("http://h/f"), "out.bin", Map.of(), "", 2);
        ParallelDownloadRunner merger = new ParallelDownloadRunner(new DownloadTaskRunner(ctx, task));
        Chunk first = new Chunk(task, "http://h/f", "c1", 0, 1);
        Chunk second = new Chunk(task, "http://h/f", "c2", 2, 3);
        Files.write(new File(first.task.filePath(ctx, null)).toPath(), "ab".getBytes());
        Files.write(new File(second.task.filePath(ctx, null)).toPath(), "cd".getBytes());
        // The chunks are listed out of order; the merged abcd shows id 4 puts them back in order
        // before appending.
        merger.chunks = new ArrayList<>(List.of(second, first));
        assertEquals(TaskStatus.complete, run(merger, 4, null));
        assertEquals("abcd", new String(Files.readAllBytes(new File(task.filePath(ctx, null)).toPath())));
        assertFalse(new File(first.task.filePath(ctx, null)).exists());
        // The chunk files are gone now, so a second run fails with a file-system error.
        assertEquals(TaskStatus.failed, run(merger, 4, null));
        // The failure is returned as a status, not thrown, and recorded on the runner as a
        // file-system error.
        assertEquals(ExceptionType.fileSystem, merger.taskException.type);
    }

    @Test
    public void givesNoBluetoothStreamWithoutAServiceUuid() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothConnector connector = new BluetoothConnector("00:11:22:33:44:55");
        // With the adapter enabled, id 5 returns no stream, leaves connected false and logs an
        // error starting with the connect prefix.
        assertNull(run(connector, 5, null));
        assertFalse(connector.connected);
        assertTrue(ShadowLog.getLogsForTag("====> print: ").get(0).msg.startsWith("Error connect: "));
    }

    @Test
    public void clearsTheSurface() throws Exception {
        SurfaceOwner owner = new SurfaceOwner();
        owner.surface = new Surface(new SurfaceTexture(0));
        // Id 6 runs with Unit as its receiver and must leave the owner's surface null.
        run(owner, 6, Unit.INSTANCE);
        assertNull(owner.surface);
    }

    @Test
    public void reportsThatTheSurfaceNeedsReset() throws Exception {
        List<Object> errors = new ArrayList<>();
        CaptureSession session = new CaptureSession();
        session.errorListener = (s, error) -> errors.add(error);
        // Id 7 reports the surface-needs-reset error to the session's listener exactly once.
        run(session, 7, null);
        assertEquals(List.of(SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET), errors);
    }

    @Test
    public void returnsTheCapturedResult() throws Exception {
        SessionResult result = new SessionResult();
        // Id 8 ignores its receiver and returns the captured result itself; assertSame rules out a
        // copy.
        assertSame(result, run(result, 8, new SessionResult()));
    }

    @Test
    public void findsTheWorkOfTheWorkersTask() throws Exception {
        WorkInfo work = work("taskId=t9");
        work("taskId=t8");
        // Id 9 matches on the worker's own task id, so the t8 work must not be returned.
        assertEquals(List.of(work), run(new TaskWorker(ctx, new TaskWorker.Task("t9")), 9, null));
    }

    @Test
    public void startsTheGraphAndSetsUpItsSurfaces() throws Exception {
        PipeGraph graph = new PipeGraph();
        List<Object> states = new ArrayList<>();
        graph.listeners.entries.add(new GraphListenerEntry("k", (key, state) -> states.add(key + ":" + state)));
        SurfaceHandle surface = new SurfaceHandle();
        CameraUseCase camera = camera(graph, surface, new CaptureSession());
        // Id 10 starts the graph, tells listeners it is STARTING, attaches the graph to the state
        // tracker and hands the surface to the graph under its stream name with one use counted.
        run(camera, 10, null);
        assertTrue(graph.controller.running);
        assertEquals(List.of("k:STARTING"), states);
        assertSame(graph, camera.graphs.stateTracker.graph);
        assertSame(surface, graph.surfaces.get("stream"));
        assertEquals(1, surface.useCount);
    }

    @Test
    public void closedSurfaceReportsThatItNeedsReset() throws Exception {
        List<Object> errors = new ArrayList<>();
        CaptureSession session = new CaptureSession();
        session.errorListener = (s, error) -> errors.add(error);
        SurfaceHandle surface = new SurfaceHandle();
        // With the surface already closed, id 10 reports a reset error and maps no surfaces into
        // the graph.
        surface.closed = true;
        PipeGraph graph = new PipeGraph();
        run(camera(graph, surface, session), 10, null);
        assertEquals(List.of(SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET), errors);
        assertTrue(graph.surfaces.isEmpty());
    }

    @Test
    public void runsTheDeferredAction() throws Exception {
        boolean[] ran = {false};
        // Id 11 runs the action held by ActionRunner.
        run(new ActionRunner(() -> ran[0] = true), 11, null);
        assertTrue(ran[0]);
    }
}
