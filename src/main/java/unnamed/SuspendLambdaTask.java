/*
 * Packs coroutine bodies for twelve unrelated jobs into one suspend lambda, chosen by the type
 * byte and run against value. create copies value and type into a fresh instance bound to the
 * given continuation, invoke calls create and then invokeSuspend with Unit, and invokeSuspend
 * switches on type. No branch suspends: each runs to completion on the calling thread and returns
 * its result. Checked exceptions are rethrown through sneakyThrow.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.os.Trace;
import android.util.Log;

import com.bbflight.background_downloader.TaskWorker;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendLambdaTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which coroutine body this instance runs.
    public final byte type;
    /**
     * The object each body acts on; its runtime class must match type, because create and
     * invokeSuspend cast it and a mismatch throws ClassCastException.
     */
    public final Object value;

    public SuspendLambdaTask(Object value, Continuation continuation, byte type) {
        // Arity 2 matches the Function2 interface: a receiver plus a continuation.
        super(2, continuation);
        this.type = type;
        this.value = value;
    }

    /**
     * Has the same effect as the other constructor with the arguments swapped; types 3 and 10 use
     * this form.
     */
    public SuspendLambdaTask(Continuation continuation, Object value, byte type) {
        super(2, continuation);
        this.type = type;
        this.value = value;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        switch (this.type) {
            case 0:
                return new SuspendLambdaTask((WorkManagerHolder) this.value, continuation, (byte) 0);
            case 1:
                return new SuspendLambdaTask((DownloadController) this.value, continuation, (byte) 1);
            case 2:
                return new SuspendLambdaTask((ConstraintTracker) this.value, continuation, (byte) 2);
            case 3:
                return new SuspendLambdaTask(continuation, (StreamHolder) this.value, (byte) 3);
            case 4:
                return new SuspendLambdaTask((ParallelDownloadRunner) this.value, continuation, (byte) 4);
            case 5:
                return new SuspendLambdaTask((BluetoothConnector) this.value, continuation, (byte) 5);
            case 6:
                return new SuspendLambdaTask((SurfaceOwner) this.value, continuation, (byte) 6);
            case 7:
                return new SuspendLambdaTask((CaptureSession) this.value, continuation, (byte) 7);
            case 8:
                return new SuspendLambdaTask((SessionResult) this.value, continuation, (byte) 8);
            case 9:
                return new SuspendLambdaTask((TaskWorker) this.value, continuation, (byte) 9);
            case 10:
                return new SuspendLambdaTask(continuation, (CameraUseCase) this.value, (byte) 10);
            default:
                return new SuspendLambdaTask((ActionRunner) this.value, continuation, (byte) 11);
        }
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        switch (this.type) {
            case 0:
                return ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SuspendLambdaTask) create((ConstraintsState) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((SuspendLambdaTask) create((Unit) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((SuspendLambdaTask) create((SessionResult) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            Unit unit = Unit.INSTANCE;
            switch (this.type) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    // Blocks on the future until the work info query for the
                    // "BackgroundDownloader" tag completes; interruption or execution failure
                    // propagates through sneakyThrow.
                    return ((WorkManagerHolder) this.value).workInfosByTag("BackgroundDownloader").future.get();
                case 1:
                    ResultKt.throwOnFailure(result);
                    ((DownloadController) this.value).release(true);
                    // Releases the controller with true and returns Unit.
                    return unit;
                case 2:
                    ResultKt.throwOnFailure(result);
                    WorkLogger.get().debug(ConstraintLogTags.TAG, "Constraints changed for " + this.value);
                    return unit;
                case 3:
                    ResultKt.throwOnFailure(result);
                    Closeable stream = ((StreamHolder) this.value).stream;
                    // If the holder has no stream, this case does nothing.
                    if (stream != null) {
                        stream.close();
                    }
                    return unit;
                case 4:
                    ResultKt.throwOnFailure(result);
                    try {
                        // Chunks are copied through an 8192-byte buffer; for example, a 20000-byte
                        // chunk is written as 8192, 8192 and 3616 bytes before read returns -1.
                        byte[] buffer = new byte[8192];
                        String outputPath = ((ParallelDownloadRunner) this.value).taskRunner.currentTask().filePath(((ParallelDownloadRunner) this.value).taskRunner.getContext(), null);
                        File file = new File(outputPath);
                        // Any earlier output file is removed first, so the stitched file contains
                        // only this run's chunks.
                        if (file.exists()) {
                            file.delete();
                        }
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                            // Chunks are joined in the order set by the comparator, not in list
                            // order.
                            for (Chunk chunk : CollectionsKt.sortedWith(((ParallelDownloadRunner) this.value).chunks, new OrderComparator((byte) 5))) {
                                String chunkPath = chunk.task.filePath(((ParallelDownloadRunner) this.value).taskRunner.getContext(), null);
                                File chunkFile = new File(chunkPath);
                                // A missing chunk stops stitching, and the exception reaches the
                                // outer catch, which reports the task as failed.
                                if (!chunkFile.exists()) {
                                    throw new FileNotFoundException("Missing chunk file: " + chunkFile.getPath());
                                }
                                FileInputStream fileInputStream = new FileInputStream(chunkFile);
                                try {
                                    while (true) {
                                        int read = fileInputStream.read(buffer, 0, 8192);
                                        if (read == -1) {
                                            break;
                                        }
                                        fileOutputStream.write(buffer, 0, read);
                                    }
                                } catch (Throwable error) {
                                    try {
                                        throw error;
                                    } catch (Throwable rethrown) {
                                        CloseableKt.closeFinally(fileInputStream, error);
                                        throw rethrown;
                                    }
                                }
                                fileInputStream.close();
                            }
                            // The output is flushed and closed only after every chunk has been
                            // copied; an error on any chunk closes it through closeFinally
                            // instead.
                            fileOutputStream.flush();
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } catch (Throwable rethrown) {
                                CloseableKt.closeFinally(fileOutputStream, error);
                                throw rethrown;
                            }
                        }
                        fileOutputStream.close();
                        return TaskStatus.complete;
                    } catch (Exception e) {
                        String trace = StackTraces.toText(e);
                        Log.i("TaskRunner", "Error stitching chunks: " + e + "\n" + trace);
                        ((ParallelDownloadRunner) this.value).taskException = new TaskException(ExceptionType.fileSystem, -1, "Error stitching chunks: " + e);
                        return TaskStatus.failed;
                    } finally {
                        // Chunk files are removed whether stitching succeeded or not.
                        for (Chunk chunk : ((ParallelDownloadRunner) this.value).chunks) {
                            // Each deletion is guarded separately, so one failure does not stop
                            // removal of the other chunk files.
                            try {
                                new File(chunk.task.filePath(((ParallelDownloadRunner) this.value).taskRunner.getContext(), null)).delete();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                case 5:
                    ResultKt.throwOnFailure(result);
                    OutputStream outputStream = null;
                    ((BluetoothConnector) this.value).connected = false;
                    BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                    // With no adapter, or a disabled one, this returns null without trying to
                    // connect.
                    if (defaultAdapter == null || !defaultAdapter.isEnabled()) {
                        ((BluetoothConnector) this.value).connected = false;
                        LogResult.discard(Log.d("====> print: ", "Bluetooth adapter apagado o no disponible"));
                        return null;
                    }
                    BluetoothSocket socket = null;
                    try {
                        socket = defaultAdapter.getRemoteDevice(((BluetoothConnector) this.value).deviceAddress).createRfcommSocketToServiceRecord(UUID.fromString(""));
                        // Discovery is stopped before connect because an active scan slows a
                        // Bluetooth connection.
                        defaultAdapter.cancelDiscovery();
                        socket.connect();
                        // On success the socket is left open, connected is set true and the
                        // socket's output stream is returned.
                        if (socket.isConnected()) {
                            outputStream = socket.getOutputStream();
                            ((BluetoothConnector) this.value).connected = true;
                            return outputStream;
                        }
                        // If connect returns but the socket is still not connected, the socket is
                        // closed and null is returned.
                        LogResult.discard(Log.d("====> print: ", "Socket no conectado"));
                        socket.close();
                        return null;
                    } catch (Exception ex) {
                        ((BluetoothConnector) this.value).connected = false;
                        Log.e("====> print: ", "Error connect: " + ex.getMessage());
                        if (socket != null) {
                            socket.close();
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                        return outputStream;
                    }
                case 6:
                    ResultKt.throwOnFailure(result);
                    ((SurfaceOwner) this.value).surface = null;
                    return unit;
                case 7:
                    ResultKt.throwOnFailure(result);
                    // Launched from the type 10 branch when surfaces are already closed. It tells
                    // the session's error listener that its surface needs a reset, and does
                    // nothing if the session or listener is null.
                    CaptureSession captureSession = (CaptureSession) this.value;
                    if (captureSession != null) {
                        SessionErrorListener errorListener = captureSession.errorListener;
                        if (errorListener != null) {
                            errorListener.onError(captureSession, SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET);
                        }
                    }
                    return unit;
                case 8:
                    ResultKt.throwOnFailure(result);
                    // Returns value unchanged and ignores the receiver.
                    return this.value;
                case 9:
                    ResultKt.throwOnFailure(result);
                    // Blocks until the work info query for the tag built with the "taskId=" prefix
                    // completes.
                    return WorkManagerHolder.of(((TaskWorker) this.value).a_2).workInfosByTag("taskId=" + ((TaskWorker) this.value).g().a).future.get();
                case 10:
                    ResultKt.throwOnFailure(result);
                    // If the use case was closed before this runs, all graph setup is skipped and
                    // Unit is returned.
                    if (((CameraUseCase) this.value).closed.isSet()) {
                        if (CameraLog.isDebugEnabled("")) {
                            Log.d("", "UseCaseCamera is closed before starting the CameraGraph, skipping setup.");
                        }
                    } else {
                        // The graph is read before the config and tracker are pointed at it, and
                        // this same graph is the one started below.
                        PipeGraph graph = ((CameraUseCase) this.value).graphs.currentGraph();
                        GraphProvider graphProvider = ((CameraUseCase) this.value).graphs;
                        graphProvider.config.graph = graphProvider.currentGraph();
                        GraphStateTracker stateTracker = graphProvider.stateTracker;
                        PipeGraph updatedGraph = graphProvider.currentGraph();
                        // Under the tracker lock, an open tracker is moved through CLOSING to
                        // CLOSED before the new graph is assigned, so the tracker always ends
                        // CLOSED and holds the updated graph.
                        synchronized (stateTracker.lock) {
                            if (CameraLog.isDebugEnabled("")) {
                                Log.d("", "Camera graph updated from " + stateTracker.graph + "" + updatedGraph);
                            }
                            if (stateTracker.state != GraphState.CLOSED) {
                                stateTracker.setState(GraphState.CLOSING, null);
                                stateTracker.setState(GraphState.CLOSED, null);
                            }
                            stateTracker.graph = updatedGraph;
                            stateTracker.state = GraphState.CLOSED;
                        }
                        // A graph that is already closed is not started; a warning is logged and
                        // null, not Unit, is returned.
                        if (graph.closed.isSet()) {
                            LogFormat.warnFor(graph, " after calling close()", "Cannot start ");
                            return null;
                        } else {
                            // During start, listeners see STARTING through the shared state value
                            // and each registered entry before the frame controller starts under
                            // its lock, all inside one trace section.
                            Trace.beginSection(graph + "#start");
                            Log.i("", "Starting " + graph);
                            GraphListenerSet listenerSet = graph.listeners;
                            Log.d("", listenerSet + " onGraphStarting");
                            listenerSet.graphState.setValue(GraphStateValue.STARTING);
                            for (GraphListenerEntry entry : listenerSet.entries) {
                                entry.listener.onStateChanged(entry.key(), GraphStateValue.STARTING);
                            }
                            FrameController frameController = graph.controller;
                            synchronized (frameController.lock) {
                                frameController.start();
                            }
                            Trace.endSection();
                            Map streamMap = ((CameraUseCase) this.value).graphs.streamMap.getValue();
                            SessionConfigState sessionState = ((CameraUseCase) this.value).sessionState.getValue();
                            // A session is used only when the session state reports itself valid.
                            CaptureSession validSession = sessionState.validity.getValue().isValid() ? sessionState.session.getValue() : null;
                            if (validSession != null) {
                                // Finds the first output surface that is absent from the session
                                // config; for example, outputs A, B, C against a config of A, C
                                // yields B.
                                List sessionSurfaces = Collections.unmodifiableList(validSession.sessionConfig.surfaces);
                                Iterator it = validSession.outputSurfaces().iterator();
                                Object found;
                                while (true) {
                                    if (!it.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    Object next = it.next();
                                    if (!sessionSurfaces.contains((SurfaceHandle) next)) {
                                        found = next;
                                        break;
                                    }
                                }
                                SurfaceHandle surfaceHandle = (SurfaceHandle) found;
                                if (surfaceHandle != null) {
                                    // The lookup result is unused, but first throws
                                    // NoSuchElementException if no stream maps to that surface.
                                    CollectionsKt.first(((CameraUseCase) this.value).graphs.streamsFor(ListFactory.of(surfaceHandle)));
                                }
                            }
                            if (CameraLog.isDebugEnabled("")) {
                                Log.d("", "Setting up Surfaces with UseCaseSurfaceManager");
                            }
                            // Surfaces are set up only for a valid session; otherwise an error
                            // about conflicting configurations is logged.
                            if (((CameraUseCase) this.value).sessionState.getValue().validity.getValue().isValid()) {
                                SurfaceManager surfaceManager = ((CameraUseCase) this.value).surfaceManager.getValue();
                                SessionConfigState currentState = ((CameraUseCase) this.value).sessionState.getValue();
                                PendingResult pendingResult;
                                // Under the manager lock, setup runs at most once: an existing
                                // setupJob, a recorded stopResult or an active setup each throw
                                // IllegalStateException.
                                synchronized (surfaceManager.lock) {
                                    if (surfaceManager.setupJob != null) {
                                        throw new IllegalStateException("Surfaces should only be set up once!");
                                    }
                                    if (surfaceManager.stopResult == null) {
                                        if (surfaceManager.activeSetup == null) {
                                            Object surfaces = currentState.surfaces.getValue();
                                            Objects.requireNonNull(surfaces);
                                            List list = (List) surfaces;
                                            setup: {
                                                try {
                                                    // Surface references are incremented before setup.
                                                    // If any surface is already closed, the type 7 task
                                                    // is launched to request a reset, and the result
                                                    // completes as FALSE.
                                                    SurfaceRefs.incrementAll(list);
                                                } catch (SurfaceClosedException closedException) {
                                                    if (CameraLog.isWarnEnabled()) {
                                                        Log.w("", "Failed to increment DeferrableSurfaces: Surfaces closed");
                                                    }
                                                    Launcher.launch(surfaceManager.threads.scope, null, null, new SuspendLambdaTask(currentState.session.getValue(), null, (byte) 7), 3);
                                                    pendingResult = CompletedResults.of(Boolean.FALSE);
                                                    break setup;
                                                }
                                                // Setup runs asynchronously on the manager's scope,
                                                // and the completion action receives the same
                                                // surface list. Storing the job makes any later call
                                                // fail the once-only check.
                                                pendingResult = Launcher.async(surfaceManager.threads.scope, null, null, new SurfaceSetupLambda(currentState, surfaceManager, list, streamMap, graph, null), 3);
                                                pendingResult.onCompletion(new CompletionAction(list, (byte) 29));
                                                surfaceManager.setupJob = pendingResult;
                                            }
                                        } else {
                                            throw new IllegalStateException("Check failed.");
                                        }
                                    } else {
                                        throw new IllegalStateException("Surfaces being setup after stopped!");
                                    }
                                }
                                // This handler is attached outside the lock, so it applies both to
                                // the async setup and to the immediate FALSE result.
                                pendingResult.onCompletion(SetupCompletionHandler.DEFAULT);
                            } else if (CameraLog.isErrorEnabled()) {
                                Log.e("", "Unable to create capture session due to conflicting configurations");
                            }
                        }
                    }
                    return unit;
                default:
                    ResultKt.throwOnFailure(result);
                    ((ActionRunner) this.value).action.invoke();
                    return unit;
            }
        } catch (Throwable undeclared) {
            // Any throwable from any branch leaves unchanged; sneakyThrow always throws, so
            // nothing is returned here.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts checked
        // exceptions; the cast is unchecked, and the original throwable is thrown as it is.
        throw (T) thrown;
    }
}
