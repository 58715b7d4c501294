/*
 * A Runnable that carries one of many small deferred tasks in three untyped slots plus a kind
 * code, so a single class can be posted to executors and handlers across unrelated features. Each
 * constructor fixes the kind, either from its argument or by its typed shape (9, 10 and 17). run
 * switches on the kind and casts first, second and third to the types that case expects, so a kind
 * paired with the wrong arguments fails with ClassCastException. Most cases pass their outcome to
 * a callback, completer or handler instead of returning it. Kind 25 delegates to onJobFinished,
 * and any kind not listed goes to the default branch.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.appevents.iap.InAppPurchaseAutoLogger;
import com.facebook.appevents.iap.InAppPurchaseUtils;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingReceiver;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunner implements Runnable {
    // Selects which task run() performs.
    public final byte kind;

    /**
     * Untyped arguments; what each one holds depends on kind, and only the casts in run check
     * their types.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind 9, so run treats first as a Dispatcher, second as the request and third as its
     * completer.
     */
    public TaskRunner(Dispatcher dispatcher, Request request, Completer completer) {
        this.kind = 9;
        this.first = dispatcher;
        this.second = request;
        this.third = completer;
    }

    /**
     * Stores the observer first, the item second and the payload third, the layout that cases 3
     * and 4 read.
     */
    public TaskRunner(ItemObserver itemObserver, ItemRefs itemRefs, Item item, Object third, byte kind) {
        this.kind = kind;
        this.first = itemObserver;
        this.second = item;
        this.third = third;
    }

    /**
     * Same layout as the Dispatcher constructor, but with kind 10, so run reads first as a
     * Manager.
     */
    public TaskRunner(Manager manager, Request request, Completer completer) {
        this.kind = 10;
        this.first = manager;
        this.second = request;
        this.third = completer;
    }

    public TaskRunner(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 17, the case that records a key/value pair and answers through resultHandler.
     */
    public TaskRunner(String key, String value, ResultHandler resultHandler, ReportingPlugin plugin) {
        this.kind = 17;
        this.first = key;
        this.second = value;
        this.third = resultHandler;
    }

    /**
     * Reports a finished scheduled job to every ExecutionListener. The future's Boolean decides
     * whether the job needs rescheduling. If the wait is interrupted or the job threw,
     * needsReschedule keeps its initial true, so that outcome is reported as needing a reschedule.
     */
    private final void onJobFinished() {
        Scheduler scheduler = (Scheduler) this.first;
        ResultFuture resultFuture = (ResultFuture) this.second;
        WorkSpecRequest workSpecRequest = (WorkSpecRequest) this.third;
        Objects.requireNonNull(scheduler);
        boolean needsReschedule = true;
        try {
            needsReschedule = ((Boolean) resultFuture.future.get()).booleanValue();
        } catch (InterruptedException | ExecutionException unused) {
        }
        synchronized (scheduler.lock) {
            // The request's id is turned into a generational id first, and its workSpecId is the
            // key used for the running lookup and removal.
            WorkGenerationalId generationalId = WorkSpecIds.toGenerationalId(workSpecRequest.workSpecId);
            String workSpecId = generationalId.workSpecId;
            WorkSpecRequest running = scheduler.getRunning(workSpecId);
            // Identity comparison: the entry is removed only if it is this exact request object,
            // so a different request registered under the same id stays in place.
            if (running == workSpecRequest) {
                scheduler.remove(workSpecId);
            }
            WorkLogger.get().debug(Scheduler.TAG, Scheduler.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + needsReschedule);
            ArrayList listeners = scheduler.listeners;
            int size = listeners.size();
            // Listeners are called while scheduler.lock is still held, so they see the removal as
            // part of the same critical section.
            for (int i = 0; i < size; i++) {
                ((ExecutionListener) listeners.get(i)).onExecuted(generationalId, needsReschedule);
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Delivers a list query result. A non-null error takes precedence, and onResult is
            // skipped even if a list was also supplied.
            case 0: {
                Throwable error = (Throwable) this.first;
                ListQuery listQuery = (ListQuery) this.second;
                List list = (List) this.third;
                if (error != null) {
                    listQuery.callback.onError(error);
                } else {
                    listQuery.callback.onResult(list);
                }
                return;
            }
            // Flushes and releases an AudioTrack. The finally block does the follow-up bookkeeping
            // even if flush or release throws.
            case 1: {
                AudioTrack audioTrack = (AudioTrack) this.first;
                Handler handler = (Handler) this.second;
                Releaser releaser = (Releaser) this.third;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    // The ReleaseTask is posted only while the handler's looper thread is still
                    // alive.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new ReleaseTask(releaser, (byte) 12));
                    }
                    // Counts the releases still running on the shared pool. The release that
                    // brings the count to zero shuts the pool down and nulls it. For example, a
                    // count of 2 drops to 1 and leaves the pool alone, while 1 drops to 0 and
                    // shuts it down.
                    synchronized (ThreadPool.lock) {
                        int remaining = ThreadPool.activeCount - 1;
                        ThreadPool.activeCount = remaining;
                        if (remaining == 0) {
                            ThreadPool.executor.shutdown();
                            ThreadPool.executor = null;
                        }
                    }
                }
            }
            // Runs a contacts method call and turns any Throwable into a Result failure. On
            // failure it logs the error and posts the error reply to mainHandler instead of
            // replying from this thread.
            case 2: {
                ContactsHandlerBase contactsHandlerBase = (ContactsHandlerBase) this.first;
                MethodInvocation methodCall = (MethodInvocation) this.second;
                ReplyChannel resultCallback = (ReplyChannel) this.third;
                Object outcome;
                try {
                    contactsHandlerBase.performOperation(methodCall, resultCallback);
                    outcome = Unit.INSTANCE;
                } catch (Throwable th) {
                    outcome = StringFormatter.createFailure(th);
                }
                // Success stores Unit, so only a Result.Failure yields a non-null exception here.
                Throwable error = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
                if (error != null) {
                    Log.w("FlutterContacts", "Failed to handle " + methodCall.method, error);
                    contactsHandlerBase.mainHandler.post(new ReplyErrorTask(resultCallback, error, contactsHandlerBase, methodCall, (byte) 1));
                }
                return;
            }
            // The item's position is looked up when the task runs, not when it was queued, and is
            // then passed to onChanged.
            case 3: {
                ItemObserver itemObserver = (ItemObserver) this.first;
                Item item = (Item) this.second;
                ItemChangeSet changeSet = (ItemChangeSet) this.third;
                itemObserver.onChanged(ItemRefs.indexOf(item), changeSet);
                return;
            }
            // Same as case 3, but it reports a range update for the item's current position.
            case 4: {
                ItemObserver itemObserver = (ItemObserver) this.first;
                Item item = (Item) this.second;
                RangeUpdate rangeUpdate = (RangeUpdate) this.third;
                itemObserver.onRangeUpdated(ItemRefs.indexOf(item), rangeUpdate);
                return;
            }
            case 5: {
                ArrayList hosts = (ArrayList) this.first;
                ExclusionListener exclusionListener = (ExclusionListener) this.second;
                String hostName = (String) this.third;
                try {
                    Object found = null;
                    int size = hosts.size();
                    // Takes the first host whose name equals hostName. With no match or no handler
                    // nothing happens; IllegalArgumentException is ignored.
                    for (int i = 0; i < size; i++) {
                        Object candidate = hosts.get(i);
                        if (Intrinsics.areEqual(((GestureExclusionHost) candidate).getName(), hostName)) {
                            found = candidate;
                            break;
                        }
                    }
                    // If no host matched, found is still null, and the cast keeps it null, so the
                    // handler step is skipped.
                    ExclusionHostBase gestureExclusionHost = (GestureExclusionHost) found;
                    if (gestureExclusionHost != null) {
                        ListenerHolder handler = gestureExclusionHost.getHandler();
                        if (handler != null) {
                            handler.setListener(exclusionListener);
                            return;
                        }
                    }
                    return;
                } catch (IllegalArgumentException unused) {
                }
                return;
            }
            // Executes an API call and reports through finish. On success finish gets the bundle
            // and a null error; an ApiException instead passes a null bundle with the exception.
            // Other exceptions propagate out of run.
            case 6: {
                ApiHandler apiHandler = (ApiHandler) this.first;
                ApiCall apiCall = (ApiCall) this.second;
                Bundle bundle = (Bundle) this.third;
                try {
                    apiHandler.execute(apiCall, bundle);
                    apiHandler.finish(apiCall, bundle, null);
                } catch (ApiException exception) {
                    apiHandler.finish(apiCall, null, exception);
                }
                return;
            }
            // The transition is ended on the parent ViewGroup before it is removed from the
            // controller's TEMP_TO_EXCLUDE collection.
            case 7: {
                ViewTransition viewTransition = (ViewTransition) this.third;
                ((ViewGroup) this.first).endViewTransition((View) this.second);
                viewTransition.controller.TEMP_TO_EXCLUDE.remove(viewTransition);
                return;
            }
            // Picks one of two callbacks from the dispatcher's started flag as read at run time.
            // If the dispatcher stopped between queueing and running, the stopped path runs.
            case 8: {
                Dispatcher dispatcher = (Dispatcher) this.first;
                Runnable whenStarted = (Runnable) this.second;
                Runnable whenStopped = (Runnable) this.third;
                if (dispatcher.started) {
                    whenStarted.run();
                } else {
                    whenStopped.run();
                }
                return;
            }
            // Hands the request to the delegate, then completes the Completer with null on success
            // or with the RuntimeException. Only RuntimeExceptions are routed to the completer.
            case 9: {
                Dispatcher dispatcher = (Dispatcher) this.first;
                Request request = (Request) this.second;
                Completer completer = (Completer) this.third;
                try {
                    dispatcher.delegate.handle(request);
                    completer.set(null);
                } catch (RuntimeException e) {
                    completer.setException(e);
                }
                return;
            }
            // Same as case 9, with a Manager's delegate doing the handling.
            case 10: {
                Manager manager = (Manager) this.first;
                Request request = (Request) this.second;
                Completer completer = (Completer) this.third;
                try {
                    manager.delegate.handle(request);
                    completer.set(null);
                } catch (RuntimeException e) {
                    completer.setException(e);
                }
                return;
            }
            // Same choice as case 8, based on the Manager's started flag.
            case 11: {
                Manager manager = (Manager) this.first;
                Runnable whenStarted = (Runnable) this.second;
                Runnable whenStopped = (Runnable) this.third;
                if (manager.started) {
                    whenStarted.run();
                } else {
                    whenStopped.run();
                }
                return;
            }
            // Loads the emoji font provider and lets it use the given pool. The pool is stored in
            // the provider's executor field under the provider's lock before load is called, and
            // the callback is passed to load wrapped together with the pool. Any failure,
            // including a missing provider, goes to onFailure and shuts the pool down here.
            case 12: {
                EmojiInit emojiInit = (EmojiInit) this.first;
                LoadCallback loadCallback = (LoadCallback) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    FontProvider fontProvider = FontLoader.load(emojiInit.context);
                    if (fontProvider == null) {
                        // A null provider is turned into an exception so it takes the same catch
                        // path as a load error.
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    ProviderState providerState = (Provider) fontProvider.provider;
                    synchronized (providerState.lock) {
                        providerState.executor = threadPoolExecutor;
                    }
                    ((Provider) fontProvider.provider).load(new ShutdownAfterDelegate(loadCallback, threadPoolExecutor));
                } catch (Throwable th) {
                    loadCallback.onFailure(th);
                    threadPoolExecutor.shutdown();
                }
                return;
            }
            // Handles the intent; the finally block completes the task with null even if handling
            // threw, and that exception still propagates.
            case 13: {
                FirebaseMessagingService service = (FirebaseMessagingService) this.first;
                Intent intent = (Intent) this.second;
                TaskCompletionHelper taskCompletionHelper = (TaskCompletionHelper) this.third;
                try {
                    service.b(intent);
                } finally {
                    taskCompletionHelper.setResult(null);
                }
                return;
            }
            // Runs one of two request paths, waits for the result, then completes the helper with
            // null. Any exception raised before the catch goes to setException.
            case 14: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.first;
                TaskCompletionHelper taskCompletionHelper = (TaskCompletionHelper) this.second;
                Topic topic = (Topic) this.third;
                Objects.requireNonNull(firebaseMessaging);
                try {
                    TaskExceptions taskExceptions = firebaseMessaging.d;
                    boolean available = taskExceptions.isAvailable();
                    TaskFuture task;
                    // The token-source path is used only when the service is available and the
                    // metadata version code reaches the threshold. Otherwise the launcher sends a
                    // bundle with delete set to "1", and ReplyContinuation maps the reply.
                    if (available && taskExceptions.metadata.versionCode() >= 261200000) {
                        ExecutorService executor = ExecutorProvider.get();
                        task = ((TokenSourceImpl) taskExceptions.tokenSource).getToken().onSuccessTask(executor, new TaskListener(taskExceptions, executor, (byte) 0))
                                .onSuccessTask(executor, new DeleteResultListener(taskExceptions, (byte) 0));
                    } else {
                        ContentLauncher contentLauncher = taskExceptions.launcher;
                        Bundle bundle = new Bundle();
                        bundle.putString("delete", "1");
                        task = contentLauncher.send(Version.idOf((AppRecord) contentLauncher.owner), bundle, available).continueWith(new InlineExecutor((byte) 3), new ReplyContinuation(contentLauncher, (byte) 3));
                    }
                    // Waits here, so the follow-up calls below run only after the chosen task has
                    // finished.
                    TaskUtils.await(task);
                    FirebaseMessaging.e(firebaseMessaging.b).b(firebaseMessaging.f(), Version.idOf(firebaseMessaging.a));
                    taskCompletionHelper.setResult(null);
                    firebaseMessaging.i((String) topic.first, true);
                } catch (Exception e) {
                    taskCompletionHelper.setException(e);
                }
                return;
            }
            // Prepares the dispatch directory for the listed libraries and sends every reply
            // through mainHandler. On success the reply is the directory path. An
            // NpuUnavailableException gets an error reply. Any other failure is logged and sent as
            // text through ReplyTask kind 1.
            case 15: {
                NpuDispatcher npuDispatcher = (NpuDispatcher) this.first;
                Handler handler = npuDispatcher.mainHandler;
                ArrayList libraries = (ArrayList) this.second;
                ReplyChannel resultCallback = (ReplyChannel) this.third;
                try {
                    if (false) {
                        throw (NpuUnavailableException) null;
                    }
                    String dir = npuDispatcher.prepareDispatchDir(libraries);
                    handler.post(new ReplyTask(resultCallback, dir, (byte) 0));
                } catch (NpuUnavailableException unavailable) {
                    String message = unavailable.getMessage();
                    // A null exception message falls back to a fixed log text.
                    Log.e("FlutterEdgeAi", message == null ? "NPU: libraries missing" : message);
                    handler.post(new ErrorReplyTask(resultCallback, unavailable, (byte) 21));
                } catch (Throwable e) {
                    Log.e("FlutterEdgeAi", "NPU: preparing the dispatch dir failed", e);
                    // IOExceptions report only their message; other throwables use toString, which
                    // keeps the class name in the reply.
                    String message = e instanceof IOException ? e.getMessage() : e.toString();
                    handler.post(new ReplyTask(resultCallback, message, (byte) 1));
                }
                return;
            }
            // Initializes every registered app and completes with the list of their results, in
            // the order of a snapshot of the registry.
            case 16: {
                Context context = (Context) this.first;
                Initializer initializer = (Initializer) this.second;
                TaskCompletionHelper resultCompletion = (TaskCompletionHelper) this.third;
                try {
                    // A missing context fails the whole call through resultCompletion instead of
                    // throwing.
                    if (context == null) {
                        throw new IllegalStateException("FlutterFirebaseCorePlugin is not attached to an engine");
                    }
                    // The first run only marks the initializer. Later runs first wait for the
                    // plugins to finish reinitializing before touching any app.
                    if (!initializer.initialized) {
                        initializer.initialized = true;
                    } else {
                        TaskUtils.await(FlutterFirebasePluginRegistry.didReinitializeFirebaseCore());
                    }
                    ArrayList apps;
                    // The registry is copied under AppRecord.LOCK so the loop below can run
                    // without holding the lock.
                    synchronized (AppRecord.LOCK) {
                        apps = new ArrayList<>(AppRecord.INSTANCES.values());
                    }
                    ArrayList results = new ArrayList<>(apps.size());
                    int size = apps.size();
                    for (int i = 0; i < size; i++) {
                        AppRecord app = (AppRecord) apps.get(i);
                        Objects.requireNonNull(app);
                        TaskCompletionHelper initCompletion = new TaskCompletionHelper();
                        // Each app initializes on the cached pool but is awaited before the next
                        // one starts. Apps therefore go one at a time, results keep the snapshot's
                        // order, and the first failure skips the remaining apps.
                        FlutterFirebasePlugin.cachedThreadPool.execute(new InitTask(app, initCompletion, initializer));
                        results.add(TaskUtils.await(initCompletion.task));
                    }
                    resultCompletion.setResult(results);
                } catch (Exception e) {
                    resultCompletion.setException(e);
                }
                return;
            }
            // Queues the key/value write on the reporter's common worker queue and invokes
            // resultHandler with Unit at once, without waiting for the write. Exceptions from the
            // lookup or the submission go to ReportingPlugin.fail.
            case 17: {
                String key = (String) this.first;
                String value = (String) this.second;
                ResultHandler resultHandler = (ResultHandler) this.third;
                ExecutorService executor = ReportingPlugin.EXECUTOR;
                try {
                    ReporterCore core = CrashReporter.getInstance().core;
                    ((WorkQueue) core.workers.common).submit(new KeyValueTask(core, key, value, (byte) 0));
                    resultHandler.invoke(Unit.INSTANCE);
                } catch (Exception e) {
                    ReportingPlugin.fail(resultHandler, e);
                }
                return;
            }
            // Handles a received push message off the receiver's thread. The broadcast's
            // PendingResult is finished in finally whatever happens. A message with a notification
            // is saved first. If the app is in the foreground the message is delivered directly;
            // otherwise it is handed to the background service.
            case 18: {
                PushMessage message = (PushMessage) this.first;
                Context context = (Context) this.second;
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.third;
                HashMap pending = FlutterFirebaseMessagingReceiver.a;
                boolean highPriority = true;
                try {
                    if (message.getNotification() != null) {
                        // The store and the broadcaster are each created on first use and kept in
                        // their static instance fields.
                        NotificationStore store = NotificationStore.instance;
                        if (store == null) {
                            store = new NotificationStore();
                            NotificationStore.instance = store;
                        }
                        store.save(message);
                    }
                    if (AppState.isInForeground(context)) {
                        MessageBroadcaster broadcaster = MessageBroadcaster.instance;
                        if (broadcaster == null) {
                            broadcaster = new MessageBroadcaster();
                            MessageBroadcaster.instance = broadcaster;
                        }
                        broadcaster.deliver(message);
                    } else {
                        Intent intent = new Intent(context, FlutterFirebaseMessagingBackgroundService.class);
                        // The message travels in the intent as marshalled Parcel bytes under the
                        // "notification" extra, and the parcel is recycled once those bytes have
                        // been taken.
                        Parcel parcel = Parcel.obtain();
                        message.writeToParcel(parcel, 0);
                        intent.putExtra("notification", parcel.marshall());
                        parcel.recycle();
                        BaseBundle bundle = message.data;
                        // google.original_priority takes precedence over google.priority. Only
                        // "high" keeps highPriority true; null or any other value clears it. For
                        // example, an original priority of "normal" clears it even when
                        // google.priority is "high".
                        String priority = bundle.getString("google.original_priority");
                        if (priority == null) {
                            priority = bundle.getString("google.priority");
                        }
                        if (!"high".equals(priority)) {
                            highPriority = false;
                        }
                        FlutterFirebaseMessagingBackgroundService.d(context, intent, highPriority);
                    }
                } finally {
                    pendingResult.finish();
                }
                return;
            }
            // Completes a pending request with the string and Serializable from second and third
            // and a null error. When the pending entry has no callback, nothing happens.
            case 19: {
                Pending pending = (Pending) this.first;
                ReplyListener listener = pending.callback;
                if (listener != null) {
                    listener.onComplete((String) this.second, (Serializable) this.third, null);
                }
                return;
            }
            case 20:
                InAppPurchaseAutoLogger.a((SurfaceOwner) this.first, (InAppPurchaseUtils.BillingClientVersion) this.second, (Context) this.third);
                return;
            // Refreshes the launcher from the session. It copies the items, and when the list is
            // not empty it sets current to the first item and next to the given item. selected is
            // resolved only while it is null, and update then receives a fresh snapshot of the
            // player context.
            case 21: {
                Controller controller = (Controller) this.first;
                Session session = (Session) this.second;
                MediaItem item = (MediaItem) this.third;
                Config config = controller.config;
                ItemList items = session.getItems();
                ContentLauncher launcher = config.launcher;
                PlayerContext playerContext = config.context;
                Objects.requireNonNull(playerContext);
                launcher.items = ListWrapper.copyOf(items);
                if (!items.isEmpty()) {
                    launcher.current = (MediaItem) items.get(0);
                    // The null check on item runs only when the list is non-empty, so an empty
                    // session accepts a null item.
                    Objects.requireNonNull(item);
                    launcher.next = item;
                }
                if (launcher.selected == null) {
                    launcher.selected = ContentLauncher.resolve(playerContext, (ListWrapper) launcher.items, (MediaItem) launcher.current, (Director) launcher.owner);
                }
                launcher.update(playerContext.snapshot());
                return;
            }
            // Like case 6, but it reports through onSuccess and onFailure. An ApiStatusException
            // passes its details, message and code, with the code turned into text, so a code of 7
            // becomes "7". Any other ApiException passes only its message.
            case 22: {
                ApiHandler requestHandler = (ApiHandler) this.first;
                ApiCall apiCall = (ApiCall) this.second;
                Bundle bundle = (Bundle) this.third;
                try {
                    requestHandler.execute(apiCall, bundle);
                    requestHandler.onSuccess(apiCall, bundle);
                } catch (ApiStatusException statusException) {
                    ApiError error = statusException.error;
                    requestHandler.onFailure(apiCall, error.details, error.message(), String.valueOf(error.code));
                } catch (ApiException exception) {
                    requestHandler.onFailure(apiCall, null, exception.getMessage(), null);
                }
                return;
            }
            // Starts the intent from the handler's activity, then replies success with null once
            // startActivity has returned.
            case 23: {
                ContactsActivityHandler contactsActivityHandler = (ContactsActivityHandler) this.first;
                Intent intent = (Intent) this.second;
                ReplyChannel resultCallback = (ReplyChannel) this.third;
                contactsActivityHandler.activity.startActivity(intent);
                contactsActivityHandler.replySuccess(resultCallback, null);
                return;
            }
            // Identical to case 23 under a separate kind.
            case 24: {
                ContactsActivityHandler contactsActivityHandler = (ContactsActivityHandler) this.first;
                Intent intent = (Intent) this.second;
                ReplyChannel resultCallback = (ReplyChannel) this.third;
                contactsActivityHandler.activity.startActivity(intent);
                contactsActivityHandler.replySuccess(resultCallback, null);
                return;
            }
            case 25:
                onJobFinished();
                return;
            // Reacts to an error event only while this listener is still the bus's current
            // subscription; an event from any other listener is ignored. The subscription is
            // cleared before finish is called, so a re-entrant event no longer matches it.
            case 26: {
                Holder holder = (Holder) this.first;
                Listener listener = (Listener) this.second;
                Event event = (Event) this.third;
                Bus bus = holder.bus;
                Throwable error = ((ErrorEvent) event).error;
                Subscription subscription = bus.subscription;
                if (subscription != null && listener == subscription.listener) {
                    bus.subscription = null;
                    Bus.finish(bus, subscription, false, error, new ErrorTask(bus, error, (byte) 10), 2);
                }
                return;
            }
            // Requests the permissions using the request code held in the PermissionRequest.
            case 27:
                PermissionHelper.requestPermissions((ActivityHost) this.first, (String[]) this.second, ((PermissionRequest) this.third).requestCode);
                return;
            // Stores the name on the owner. A non-null result is cached under the request id and
            // the view is marked dirty. The view is refreshed in either case.
            case 28: {
                CaseHolder caseHolder = (CaseHolder) this.first;
                String name = (String) this.second;
                CaseRequest caseRequest = (CaseRequest) this.third;
                CaseOwner caseOwner = (CaseOwner) caseHolder.parent.key;
                CaseView caseView = caseOwner.view;
                caseOwner.name = name;
                CaseResult caseResult = caseRequest.getResult();
                if (caseResult != null) {
                    CaseController caseController = caseView.controller;
                    int id = caseRequest.getId();
                    caseController.cache.entries.put(id, caseResult);
                    caseView.dirty = true;
                }
                caseView.refresh();
                return;
            }
            // Any other kind value, such as 29 or a negative byte, starts the activity for a
            // result using the code carried in third.
            default:
                ((ActivityHost) this.first).startActivityForResult((Intent) this.second, ((RequestCode) this.third).code);
                return;
        }
    }
}
