/*
 * Exercises TaskRunner with one test per kind or group of kinds. Most constructors take up to four
 * objects and a kind byte, and run dispatches on that byte. The run helper builds a runner and
 * runs it on the test thread. Kinds that post to the main looper need idle to drain it before
 * asserting; kinds that hand work to an executor are awaited through that executor's termination
 * or a completion marker. The got list records every callback and reply in arrival order. The
 * shared cb ReplyChannel turns errors into code:message strings, so replies and failures can be
 * compared in one list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.appevents.iap.InAppPurchaseAutoLogger;
import com.facebook.appevents.iap.InAppPurchaseUtils;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBroadcastPendingResult;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final List<Object> got = new ArrayList<>();
    /**
     * Successes are stored as they are and errors as code:message, so one list can hold both kinds
     * of reply.
     */
    private final ReplyChannel cb = new ReplyChannel() {
        public void success(Object result) { got.add(result); }
        public void error(String code, String message, Object details) { got.add(code + ":" + message); }
    };

    private static void run(Object a, Object b, Object c, int kind) {
        // The int kind is narrowed to a byte, the form the runner dispatches on.
        new TaskRunner(a, b, c, (byte) kind).run();
    }

    private static void idle() {
        // Runs the tasks posted to the main looper so far; kinds that reply on the main thread
        // need this before their replies appear in got.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Activity activity() {
        // Returns the activity without driving it through any lifecycle step; the tests only read
        // what its shadow records about started activities and permission requests.
        return Robolectric.buildActivity(Activity.class).get();
    }

    @Test
    public void listQueryAnswersListOrError() {
        ListQuery query = new ListQuery(new ListQuery.Callback() {
            public void onResult(List list) { got.add(list); }
            public void onError(Throwable error) { got.add(error); }
        });
        List<Object> list = List.of(1);
        Throwable error = new Throwable();
        // A null first argument means success, so the list goes to onResult; with a throwable
        // present the second run calls onError with it instead.
        run(null, query, list, 0);
        run(error, query, list, 0);
        assertEquals(List.of(list, error), got);
    }

    @Test
    public void audioTrackReleasePostsReleaserAndLastUserShutsPoolDown() {
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, 8000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, 1024, AudioTrack.MODE_STREAM);
        ExecutorService pool = Executors.newSingleThreadExecutor();
        // The static pool and user count are set so this release is the last user; afterwards the
        // pool must be shut down and the static field cleared.
        ThreadPool.executor = pool;
        ThreadPool.activeCount = 1;
        // Kind 1 releases the track and posts the releaser through a main-looper handler, so
        // released appears only after idle.
        run(track, new Handler(Looper.getMainLooper()), (Releaser) () -> got.add("released"), 1);
        idle();
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
        assertEquals(List.of("released"), got);
        assertTrue(pool.isShutdown());
        assertNull(ThreadPool.executor);
    }

    @Test
    public void contactsFailureIsAnsweredOnMainThread() throws Exception {
        ExecutorService exec = Executors.newSingleThreadExecutor();
        // performOperation throws on the executor thread. The handler must catch this and reply on
        // the main thread with error code flutter_contacts_error and the exception message, here
        // no select.
        ContactsHandlerBase handler = new ContactsHandlerBase(ctx, exec) {
            public void performOperation(MethodInvocation call, ReplyChannel result) {
                throw new IllegalStateException("no " + call.method);
            }
        };
        handler.handle(new MethodInvocation("select", null), cb);
        // Waiting for the executor to terminate lets the background task finish, and idle then
        // delivers the reply it posted to the main looper.
        exec.shutdown();
        exec.awaitTermination(5, TimeUnit.SECONDS);
        idle();
        assertEquals(List.of("flutter_contacts_error:no select"), got);
    }

    @Test
    public void itemObserverGetsIndexAtDeliveryTime() {
        ItemRefs refs = new ItemRefs();
        Item first = new Item(refs);
        Item item = new Item(refs);
        ItemChangeSet change = new ItemChangeSet();
        RangeUpdate update = new RangeUpdate();
        ItemObserver observer = new ItemObserver() {
            public void onChanged(int position, ItemChange c) { got.add(position); got.add(c); }
            public void onRangeUpdated(int position, RangeUpdate u) { got.add(position); got.add(u); }
        };
        // The runner is built while first is still in refs, and first is removed before run.
        // Position 0 instead of 1 shows the index is looked up when run executes, not at
        // construction.
        TaskRunner changed = new TaskRunner(observer, refs, item, change, (byte) 3);
        refs.items.remove(first);
        changed.run();
        // Kind 4 delivers a range update the same way, also at position 0.
        new TaskRunner(observer, refs, item, update, (byte) 4).run();
        assertEquals(List.of(0, change, 0, update), got);
    }

    @Test
    public void exclusionListenerGoesToHostFoundByName() {
        ListenerHolder other = new ListenerHolder();
        ListenerHolder holder = new ListenerHolder();
        ArrayList<Object> hosts = new ArrayList<>();
        for (String name : new String[]{"a", "b"}) {
            ListenerHolder h = name.equals("b") ? holder : other;
            // Each proxy answers getName with its own name and getHandler with its holder; every
            // other method returns null.
            hosts.add(Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{GestureExclusionHost.class},
                    (p, m, args) -> m.getName().equals("getName") ? name : m.getName().equals("getHandler") ? h : null));
        }
        ExclusionListener listener = new ExclusionListener() { };
        // Kind 5 finds the host named b and sets the listener on that host's handler only, leaving
        // the other holder untouched.
        run(hosts, listener, "b", 5);
        assertSame(listener, holder.listener);
        assertNull(other.listener);
    }

    /** Records what ApiHandler reports. */
    private ApiHandler apiHandler(ApiException failure) {
        // When no failure is given, execute returns normally and the handler is expected to report
        // the same bundle through onSuccess.
        return new ApiHandler() {
            public void execute(ApiCall call, Bundle args) throws ApiException { if (failure != null) throw failure; }
            public void onSuccess(ApiCall call, Bundle result) { got.add(result); }
            public void onFailure(ApiCall call, Object details, String message, String code) { got.add(details + "/" + message + "/" + code); }
        };
    }

    @Test
    public void apiHandlerFinishesWithBundleOrException() {
        Bundle bundle = new Bundle();
        run(apiHandler(null), new ApiCall(), bundle, 6);
        // A plain ApiException reports only its message, giving null/denied/null. An
        // ApiStatusException reports its error's fields, so ApiError(7, busy, retry) is reported
        // as details retry, message busy, code 7.
        run(apiHandler(new ApiException("denied")), new ApiCall(), bundle, 6);
        run(apiHandler(new ApiStatusException(new ApiError(7, "busy", "retry"))), new ApiCall(), bundle, 6);
        assertEquals(List.of(bundle, "null/denied/null", "retry/busy/7"), got);
    }

    @Test
    public void requestHandlerReportsSuccessOrStatus() {
        Bundle bundle = new Bundle();
        // Kind 22 reports success and a status failure the same way kind 6 does.
        run(apiHandler(null), new ApiCall(), bundle, 22);
        run(apiHandler(new ApiStatusException(new ApiError(7, "busy", "retry"))), new ApiCall(), bundle, 22);
        assertEquals(List.of(bundle, "retry/busy/7"), got);
    }

    @Test
    public void viewTransitionEndsAndLeavesControllerSet() {
        FrameLayout parent = new FrameLayout(ctx);
        View child = new View(ctx);
        parent.addView(child);
        ViewTransition.Owner owner = new ViewTransition.Owner();
        ViewTransition transition = new ViewTransition(owner);
        // startViewTransition keeps the removed child attached to parent until the transition
        // ends, as the next assertion shows.
        parent.startViewTransition(child);
        parent.removeView(child);
        assertSame(parent, child.getParent());
        // Kind 7 ends the transition, which finally detaches the child, and leaves the owner's
        // TEMP_TO_EXCLUDE collection empty.
        run(parent, child, transition, 7);
        assertNull(child.getParent());
        assertTrue(owner.TEMP_TO_EXCLUDE.isEmpty());
    }

    @Test
    public void startedStateChoosesRunnable() {
        // The same dispatcher and manager are reused with started false and then true. Kinds 8 and
        // 11 run the stopped runnable when not started and the started runnable otherwise, giving
        // stopped, stopped, started, started.
        Dispatcher dispatcher = new Dispatcher((byte) 0);
        Manager manager = new Manager();
        Runnable started = () -> got.add("started");
        Runnable stopped = () -> got.add("stopped");
        for (boolean state : new boolean[]{false, true}) {
            dispatcher.started = state;
            manager.started = state;
            run(dispatcher, started, stopped, 8);
            run(manager, started, stopped, 11);
        }
        assertEquals(List.of("stopped", "stopped", "started", "started"), got);
    }

    @Test
    public void delegateHandlesRequestAndCompleterCompletes() {
        Request request = new Request();
        RuntimeException failure = new RuntimeException();
        Dispatcher dispatcher = new Dispatcher((byte) 0);
        dispatcher.delegate = got::add;
        Completer done = new Completer();
        // This constructor takes no kind byte. It hands the request to the dispatcher's delegate
        // and completes the Completer's future with null.
        new TaskRunner(dispatcher, request, done).run();
        Manager manager = new Manager();
        // A delegate that throws must complete the future exceptionally with that same exception
        // instance.
        manager.delegate = r -> { throw failure; };
        Completer failed = new Completer();
        new TaskRunner(manager, request, failed).run();
        assertEquals(List.of(request), got);
        assertNull(done.future.join());
        assertSame(failure, failed.future.handle((v, e) -> e).join());
    }

    @Test
    public void emojiFontLoadedOnExecutorOrFailureShutsDown() throws Exception {
        ThreadPoolExecutor exec = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        LoadCallback callback = new LoadCallback() {
            public void onSuccess(LoadResult result) { got.add(((Provider.Font) result).data.length); }
            public void onFailure(Throwable error) { got.add(error.getMessage()); }
        };
        // No emoji font provider is registered yet, so kind 12 reports the not-available message
        // and has shut the executor down by the time run returns.
        run(new EmojiInit(ctx), callback, exec, 12);
        assertTrue(exec.isShutdown());
        ResolveInfo info = new ResolveInfo();
        info.providerInfo = new ProviderInfo();
        info.providerInfo.authority = "emoji";
        info.providerInfo.applicationInfo = new ApplicationInfo();
        info.providerInfo.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        // A system-flagged provider that resolves the load action, with a three-byte font stream
        // registered under its authority, makes the second attempt succeed.
        shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), info);
        shadowOf(ctx.getContentResolver()).registerInputStream(Uri.parse("content://emoji/emojicompat-emoji-font"), new ByteArrayInputStream(new byte[3]));
        ThreadPoolExecutor loader = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        run(new EmojiInit(ctx), callback, loader, 12);
        // The loader terminates only after being shut down, so a successful load also ends its
        // executor; the callback then records the font's length, 3.
        assertTrue(loader.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(List.of("EmojiCompat font provider not available on this device.", 3), got);
    }

    @Test
    public void messagingServiceHandlesIntentAndCompletes() {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        FirebaseMessagingService service = new FirebaseMessagingService() {
            public void onMessageReceived(Intent message) { got.add(message); }
        };
        TaskCompletionHelper helper = new TaskCompletionHelper();
        // Kind 13 passes the intent to onMessageReceived and completes the helper's task
        // successfully.
        run(service, intent, helper, 13);
        assertEquals(List.of(intent), got);
        assertTrue(helper.task.isSuccessful());
    }

    @Test
    public void deleteTokenRequestClearsStoredTokenThenTopic() throws Exception {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.setLongVersionCode(1);
        shadowOf(ctx.getPackageManager()).installPackage(gms);
        SharedPreferences prefs = ctx.getSharedPreferences("com.google.android.gms.appid", 0);
        // A token stored under this key must be gone once the delete request succeeds.
        prefs.edit().putString("|T|42|*", "token").commit();
        HandlerThread thread = new HandlerThread("service");
        thread.start();
        ContentLauncher launcher = new ContentLauncher();
        AppRecord app = new AppRecord("[DEFAULT]", "42");
        launcher.owner = app;
        // The service handler records the delete and sender values of each request and replies
        // with an unregistered entry. A delete value of 1 and sender 42 give the single logged
        // string 142.
        launcher.service = new Messenger(new Handler(thread.getLooper(), request -> {
            got.add(request.getData().getString("delete") + request.getData().getString("sender"));
            Message reply = Message.obtain();
            reply.getData().putString("unregistered", "token");
            try {
                request.replyTo.send(reply);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return true;
        }));
        FirebaseMessaging fm = new FirebaseMessaging(app, ctx, new TaskExceptions(new Version(ctx), new TokenSourceImpl(), launcher));
        TaskCompletionHelper helper = new TaskCompletionHelper();
        // Kind 14 sends the delete through the launcher's messenger, removes the stored token,
        // records topic news as true in fm.topics, and completes the helper.
        run(fm, helper, new Topic("news"), 14);
        thread.quit();
        assertTrue(helper.task.isSuccessful());
        assertEquals(List.of("142"), got);
        assertFalse(prefs.contains("|T|42|*"));
        assertEquals(Boolean.TRUE, fm.topics.get("news"));
    }

    @Test
    public void npuRepliesWithFolderOrUnavailable() throws Exception {
        File lib = File.createTempFile("libnpu", ".so");
        File dir = Files.createTempDirectory("dispatch").toFile();
        // Kind 15 copies each listed library into dir and replies through cb on the main thread,
        // hence idle before asserting.
        NpuDispatcher npu = new NpuDispatcher(dir);
        run(npu, new ArrayList<>(List.of(lib.getPath())), cb, 15);
        // A missing file yields error code NpuUnavailableException with a message naming its base
        // name, so the reply reads NPU: missing missing.so.
        run(npu, new ArrayList<>(List.of(dir.getPath() + "/missing.so")), cb, 15);
        idle();
        // The successful reply is the folder's absolute path, and the copied library keeps its
        // file name there.
        assertEquals(List.of(dir.getAbsolutePath(), "NpuUnavailableException:NPU: missing missing.so"), got);
        assertTrue(new File(dir, lib.getName()).isFile());
    }

    @Test
    public void firebaseAppsInitializedInOrderAfterReinitHook() throws Exception {
        // INSTANCES is static, so it is cleared first. Registering two apps then fixes their
        // order: the default app comes first in the results.
        AppRecord.INSTANCES.clear();
        new AppRecord("[DEFAULT]", "1");
        new AppRecord("second", "2");
        Initializer initializer = new Initializer();
        initializer.initialized = true;
        // The hook returns a task already completed with the result of got.add, so hook is logged
        // when kind 16 runs the registered hooks.
        FlutterFirebasePluginRegistry.plugins.add(() -> TaskUtils.forResult(got.add("hook")));
        TaskCompletionHelper helper = new TaskCompletionHelper();
        // Kind 16 calls the hooks and then completes the helper with one map per app, including at
        // least name and messagingSenderId.
        run(ctx, initializer, helper, 16);
        // The plugin registry is static, so the hook is removed at once to keep it out of other
        // tests.
        FlutterFirebasePluginRegistry.plugins.clear();
        assertEquals(List.of("hook"), got);
        List<?> results = (List<?>) helper.task.getResult();
        assertEquals("[DEFAULT]", ((Map<?, ?>) results.get(0)).get("name"));
        assertEquals("2", ((Map<?, ?>) results.get(1)).get("messagingSenderId"));
        TaskCompletionHelper detached = new TaskCompletionHelper();
        // With a null context the task fails with IllegalStateException instead of listing apps.
        run(null, initializer, detached, 16);
        assertTrue(detached.task.getException() instanceof IllegalStateException);
    }

    @Test
    public void crashKeyQueuedAndAnswered() throws Exception {
        // This constructor sets a custom key and passes Unit to the given callback; the key ends
        // up in the reporter's customKeys map.
        new TaskRunner("key", "value", got::add, null).run();
        CompletableFuture<Object> flushed = new CompletableFuture<>();
        ((WorkQueue) CrashReporter.getInstance().core.workers.common).submit(() -> flushed.complete(null));
        // Waiting on a marker submitted to the same worker queue after the key write lets that
        // write finish before the assertions run.
        flushed.get(5, TimeUnit.SECONDS);
        assertEquals(List.of(Unit.INSTANCE), got);
        assertEquals("value", CrashReporter.getInstance().core.customKeys.get("key"));
    }

    private static BroadcastReceiver.PendingResult pendingResult() {
        // An unregistered pending result; its shadow's future shows whether the broadcast was
        // finished.
        return new BroadcastReceiver.PendingResult(0, null, null, BroadcastReceiver.PendingResult.TYPE_UNREGISTERED, false, false, null, 0, 0);
    }

    @Test
    public void pushMessageSavedDeliveredOrQueuedAndBroadcastFinished() {
        Bundle data = new Bundle();
        data.putString("google.message_id", "m1");
        data.putString("google.priority", "high");
        data.putBundle("notification", new Bundle());
        PushMessage message = new PushMessage(data);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo("app", android.os.Process.myPid(), null);
        // A foreground importance for this process makes kind 18 hand the message to the
        // broadcaster's listeners. With the process list emptied, the second run instead puts an
        // intent carrying the notification ahead of the earlier queued one, as peekFirst shows.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(process));
        MessageBroadcaster.instance = new MessageBroadcaster();
        MessageBroadcaster.instance.listeners.add(got::add);
        BroadcastReceiver.PendingResult foreground = pendingResult();
        run(message, ctx, foreground, 18);
        shadowOf((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of());
        FlutterFirebaseMessagingBackgroundService.queue.clear();
        FlutterFirebaseMessagingBackgroundService.queue.add(new Intent("earlier"));
        BroadcastReceiver.PendingResult background = pendingResult();
        run(message, ctx, background, 18);
        assertEquals(List.of(message), got);
        // The message is also stored under its id m1, and both pending results must be finished
        // whichever path was taken.
        assertSame(message, NotificationStore.instance.messages.get("m1"));
        assertTrue(FlutterFirebaseMessagingBackgroundService.queue.peekFirst().hasExtra("notification"));
        assertTrue(((ShadowBroadcastPendingResult) Shadow.extract(foreground)).getFuture().isDone());
        assertTrue(((ShadowBroadcastPendingResult) Shadow.extract(background)).getFuture().isDone());
    }

    @Test
    public void pendingReplyGoesToCallback() {
        Pending pending = new Pending();
        // With no callback set, the first reply is dropped. After one is set, it receives key k,
        // value v and a null error, logged as kvnull.
        run(pending, "k", "v", 19);
        pending.callback = (key, value, error) -> got.add(key + value + error);
        run(pending, "k", "v", 19);
        assertEquals(List.of("kvnull"), got);
    }

    @Test
    public void inAppPurchaseAutoLoggingStarts() {
        // Kind 20 starts purchase auto-logging with the billing client version it is given.
        run(new SurfaceOwner(), InAppPurchaseUtils.BillingClientVersion.V5_V7, ctx, 20);
        assertEquals(InAppPurchaseUtils.BillingClientVersion.V5_V7, InAppPurchaseAutoLogger.started);
    }

    @Test
    public void sessionItemsCopiedAndSelectionResolved() {
        MediaItem a = new MediaItem();
        MediaItem b = new MediaItem();
        MediaItem next = new MediaItem();
        ContentLauncher launcher = new ContentLauncher();
        // The director picks the second item of the copied list, so b becomes the selected item.
        launcher.owner = (Director) (items, current) -> (MediaItem) items.get(1);
        PlayerContext context = new PlayerContext();
        context.state.put("position", 5L);
        Session session = new Session();
        session.items.addAll(List.of(a, b));
        // Kind 21 copies the session's items, so clearing session.items afterwards leaves
        // launcher.items unchanged. The first item becomes current, next is passed through, and
        // the context state is snapshotted.
        run(new Controller(new Config(launcher, context)), session, next, 21);
        session.items.clear();
        assertEquals(List.of(a, b), launcher.items);
        assertSame(a, launcher.current);
        assertSame(next, launcher.next);
        assertSame(b, launcher.selected);
        assertEquals(Map.of("position", 5L), launcher.snapshot);
    }

    @Test
    public void contactsActivityStartedAndNullReplied() {
        Activity activity = activity();
        ContactsActivityHandler handler = new ContactsActivityHandler(ctx, Executors.newSingleThreadExecutor(), activity) {
            public void performOperation(MethodInvocation call, ReplyChannel result) { }
        };
        // Kinds 23 and 24 start the given intent from the activity and reply null through a
        // main-thread post, so got fills only after idle.
        run(handler, new Intent(Intent.ACTION_INSERT), cb, 23);
        assertEquals(Intent.ACTION_INSERT, shadowOf(activity).getNextStartedActivity().getAction());
        run(handler, new Intent(Intent.ACTION_EDIT), cb, 24);
        assertEquals(Intent.ACTION_EDIT, shadowOf(activity).getNextStartedActivity().getAction());
        idle();
        assertEquals(Arrays.asList(null, null), got);
    }

    @Test
    public void finishedJobRemovesOwnEntryAndNotifies() {
        Scheduler scheduler = new Scheduler();
        // The id w#2 splits into workSpecId w and generation 2, which appear together as w2 in the
        // log.
        WorkSpecRequest request = new WorkSpecRequest("w#2");
        scheduler.running.put("w", request);
        scheduler.listeners.add((id, reschedule) -> got.add(id.workSpecId + id.generation + reschedule));
        ResultFuture done = new ResultFuture();
        done.future.complete(false);
        // The future completed with false is reported as reschedule false, and the matching entry
        // for w is removed.
        run(scheduler, done, request, 25);
        // The slot now holds a newer generation. The second run, still for w#2, must leave that
        // entry in place, and its failed future is reported as reschedule true.
        scheduler.running.put("w", new WorkSpecRequest("w#3"));
        ResultFuture failed = new ResultFuture();
        failed.future.completeExceptionally(new Exception());
        run(scheduler, failed, request, 25);
        assertEquals(List.of("w2false", "w2true"), got);
        assertEquals("w#3", scheduler.getRunning("w").workSpecId);
    }

    @Test
    public void busErrorEndsCurrentSubscription() {
        Bus bus = new Bus();
        Listener listener = new Listener() { };
        Subscription subscription = new Subscription(listener);
        bus.subscription = subscription;
        Throwable error = new Throwable();
        // Kind 26 ends the bus's current subscription: it clears the field, moves the subscription
        // to finished and records the event's error.
        run(new Holder(bus), listener, new ErrorEvent(error), 26);
        assertNull(bus.subscription);
        assertSame(subscription, bus.finished);
        assertSame(error, bus.error);
    }

    @Test
    public void permissionsRequestedWithRequestCode() {
        Activity activity = activity();
        // Kind 27 asks the activity for the listed permissions using the request's code, 7.
        run(new ActivityHost(activity), new String[]{"android.permission.CAMERA"}, new PermissionRequest(7), 27);
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void caseResultCachedAndViewRefreshed() {
        CaseView view = new CaseView();
        CaseOwner owner = new CaseOwner(view);
        CaseResult result = new CaseResult();
        // The outer holder wraps an inner holder that leads to owner. Kind 28 sets the owner's
        // name, caches the result under index 3 in the view controller's cache, clears dirty and
        // draws once.
        run(new CaseHolder(new CaseHolder(null, owner), null), "name", new CaseRequest(3, result), 28);
        assertEquals("name", owner.name);
        assertSame(result, view.controller.cache.entries.get(3));
        assertFalse(view.dirty);
        assertEquals(1, view.drawn);
    }

    @Test
    public void otherKindsStartActivityForResult() {
        Activity activity = activity();
        // Kind 29 starts the intent for a result, using the given request code 5.
        run(new ActivityHost(activity), new Intent(Intent.ACTION_PICK), new RequestCode(5), 29);
        assertEquals(5, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }
}
