/*
 * Holds three untyped slots whose contents, and the methods that may be called, depend on the tag
 * set by whichever constructor built the instance; each method casts the slots to the types its
 * role stores, so calling a method from another role fails with a ClassCastException. Roles
 * include a startup-component registry, a loader that runs one load task at a time and rethrows
 * its errors, a secure key-value store whose method calls, reads and preference migration are
 * chained through tags 25 to 27, an event-channel listen/cancel handler, camera zoom cropping,
 * notification display and container-format selection. Shared static instances are created lazily,
 * and the context-bound one is guarded by double-checked locking.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import com.bponi.link.R;
import com.google.firebase.messaging.FirebaseMessagingService;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.view.FlutterCallbackInformation;

import java.io.EOFException;
import java.io.IOException;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.security.Key;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared implementation whose behaviour, and the meaning of its three value slots,
 * depends on {@link #tag}.
 */
public final class Dispatcher extends Manager implements StoreCallback, ValueFactory, ZoomController, ErrorCallback, BaseProvider, ExtractorHolder, SemanticsActionSink, CameraGraphOwner {
    /**
     * The three slots are fixed per constructor; for the loader role, first is the executor,
     * second the running LoadTask and third a pending IOException.
     */
    public Object first;
    public Object second;
    public Object third;
    /**
     * Selects the role; onMessage, onError and toString switch on it, and the constructors record
     * it.
     */
    public byte tag;
    public static final SharedToken sSharedToken = new SharedToken((byte) 0);
    public static final SharedAction sSharedAction = new SharedAction((byte) 5);
    public static final ThreadChecker sThreadChecker = new ThreadChecker();
    public static final ModeSelector sModeSelector = new ModeSelector((byte) 21);
    /**
     * Preset load-error decisions, each paired with an unset time; they differ only in codes 0, 2
     * and 3.
     */
    public static final LoadErrorAction sRetry = new LoadErrorAction(0, MediaConstants.TIME_UNSET);
    public static final LoadErrorAction sDontRetry = new LoadErrorAction(2, MediaConstants.TIME_UNSET);
    public static final LoadErrorAction sDontRetryFatal = new LoadErrorAction(3, MediaConstants.TIME_UNSET);
    public static final SharedCallback sSharedCallback = new SharedCallback((byte) 1);
    /**
     * The context-bound singleton returned by getInstance; volatile so a fully built instance is
     * visible to threads that skip the lock.
     */
    public static volatile Dispatcher sInstance = null;
    /**
     * Monitor for the second null check in getInstance.
     */
    public static final Object sLock = new Object();
    /**
     * Cached instance returned by createDefault after the first build.
     */
    public static Dispatcher sDefaultInstance = null;
    public static Dispatcher sFallbackInstance = null;
    public static volatile Dispatcher sVolatileInstance = null;

    /**
     * Asks sThreadChecker through a ThreadCheckReference whether the current thread is a
     * background thread; on any other thread it only writes a debug log, and only when that tag is
     * loggable, then returns normally.
     */
    public static final void assertBackgroundThread() {
        if (!((Boolean) new ThreadCheckReference(0, sThreadChecker, ThreadChecker.class, "isBackgroundThread", "isBackgroundThread()Z", 0, (byte) 0).invoke()).booleanValue()) {
            String message = "Must be called on a background thread, was called on " + Thread.currentThread().getName() + '.';
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
        }
    }

    /**
     * Same check as assertBackgroundThread but for blocking threads; a wrong thread is only logged
     * at debug level.
     */
    public static final void assertBlockingThread() {
        if (!((Boolean) new ThreadCheckReference(0, sThreadChecker, ThreadChecker.class, "isBlockingThread", "isBlockingThread()Z", 0, (byte) 1).invoke()).booleanValue()) {
            String message = "Must be called on a blocking thread, was called on " + Thread.currentThread().getName() + '.';
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
        }
    }

    /**
     * Double-checked locking: the outer check avoids the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building one.
     */
    public static Dispatcher getInstance(Context context) {
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    sInstance = new Dispatcher(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Records the quality-session id by creating an empty file named "aqs." plus that id in the
     * session's file area; for id "abc" the file is "aqs.abc". A null id on either side skips the
     * write, and an IOException is only logged as a warning.
     */
    public static void persistSessionId(SessionFileStore store, String sessionId, String appQualitySessionId) {
        if (sessionId == null || appQualitySessionId == null) {
            return;
        }
        try {
            store.getSessionFile(sessionId, "aqs.".concat(appQualitySessionId)).createNewFile();
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Failed to persist App Quality Sessions session id.", e);
        }
    }

    /**
     * Builds a tag-24 instance holding an engine loader over a new FlutterJNI (first), a mode
     * selector (second) and a cached thread pool (third), then caches it so later calls return the
     * same object.
     */
    public static Dispatcher createDefault() {
        Dispatcher dispatcher = sDefaultInstance;
        if (dispatcher != null) {
            return dispatcher;
        }
        ModeSelector modeSelector = new ModeSelector((byte) 22);
        CountingThreadFactory threadFactory = new CountingThreadFactory();
        // The factory's count starts at zero before the pool can create any thread.
        threadFactory.threadCount = 0;
        ExecutorService executorService = Executors.newCachedThreadPool(threadFactory);
        EngineLoader engineLoader = new EngineLoader(new FlutterJNI(), executorService);
        Dispatcher created = new Dispatcher((byte) 24);
        created.first = engineLoader;
        created.second = modeSelector;
        created.third = executorService;
        sDefaultInstance = created;
        return created;
    }

    /**
     * Tag 0 startup registry: third keeps the application context rather than the caller's
     * context, second collects discovered component classes, and first maps each initialized class
     * to its created result.
     */
    public Dispatcher(Context context) {
        this.tag = (byte) 0;
        this.third = context.getApplicationContext();
        this.second = new HashSet();
        this.first = new HashMap();
    }

    /**
     * Leaves all slots null; the caller fills whichever slots the tag needs.
     */
    public Dispatcher(byte tag) {
        this.tag = tag;
    }

    /**
     * Tag 16 audio chain: the caller's processors run first, then a silence stage, then a speed
     * stage set to speed and pitch 1.0 so playback is unchanged until they are adjusted.
     */
    public Dispatcher(AudioStage[] audioProcessors) {
        this.tag = (byte) 16;
        SilenceStage silenceStage = new SilenceStage();
        silenceStage.state = 0;
        silenceStage.pendingSize = 0;
        silenceStage.outputSize = 0;
        silenceStage.silenceEndUs = silenceStage.silenceStartUs = MediaConstants.TIME_UNSET;
        SpeedStage speedStage = new SpeedStage();
        speedStage.speed = 1.0f;
        speedStage.pitch = 1.0f;
        StreamFormat notSet = StreamFormat.NOT_SET;
        speedStage.pendingInputFormat = notSet;
        speedStage.pendingOutputFormat = notSet;
        speedStage.inputFormat = notSet;
        speedStage.outputFormat = notSet;
        speedStage.outputBuffer = speedStage.buffer = AudioStage.EMPTY_BUFFER;
        // Two extra places hold the added stages; with two processors the array has length 4,
        // silence at index 2 and speed at index 3.
        AudioStage[] stages = new AudioStage[audioProcessors.length + 2];
        this.first = stages;
        System.arraycopy(audioProcessors, 0, stages, 0, audioProcessors.length);
        this.second = silenceStage;
        // second and third keep direct references to the two added stages so they can be reached
        // without searching the array.
        this.third = speedStage;
        stages[audioProcessors.length] = silenceStage;
        stages[audioProcessors.length + 1] = speedStage;
    }

    /**
     * The context null check runs before any slot is set. Tag 9 just keeps the context and
     * handler; any other tag builds focus state, a route watcher whose two bridges call back into
     * this instance, and a nested tag-9 instance in third.
     */
    public Dispatcher(Context context, Handler eventHandler, byte tag) {
        this.tag = tag;
        Objects.requireNonNull(context);
        switch (tag) {
            case 9:
                this.third = context;
                this.first = eventHandler;
                break;
            default:
                this.first = new AudioFocusState((byte) 4);
                this.second = new AudioRouteWatcher(context, eventHandler, new AudioEventBridge(this, (byte) 0), new AudioEventBridge(this, (byte) 1));
                this.third = new Dispatcher(context, eventHandler, (byte) 9);
                break;
        }
    }

    /**
     * Tag 1 wraps the session file store; the other slots start empty.
     */
    public Dispatcher(SessionFileStore store) {
        this.tag = (byte) 1;
        this.second = null;
        this.third = null;
        this.first = store;
    }

    public Dispatcher(Object first, byte tag) {
        this.tag = tag;
        this.first = first;
    }

    /**
     * Tag 5 profile manager: first sends broadcasts and second holds the preferences; third holds
     * the current profile once setCurrentProfile runs.
     */
    public Dispatcher(BroadcastSender broadcastSender, ProfileStore profileStore) {
        this.tag = (byte) 5;
        this.first = broadcastSender;
        this.second = profileStore;
    }

    /**
     * Tag 3: first holds the map, second the priorities and third the loggers.
     */
    public Dispatcher(HashMap hashMap, HashMap priorities, HashMap loggers, String nextRequestWallTimeSelector, String eventStoreActiveSelector, String eventStoreGaugeMaxMemorySelector) {
        this.tag = (byte) 3;
        this.first = hashMap;
        this.second = priorities;
        this.third = loggers;
    }

    /**
     * Tag 17: first maps each task handle to its group for removeTask, second is the group and
     * third the runner that owns the per-group queues.
     */
    public Dispatcher(WorkRunner workRunner, TaskGroup taskGroup) {
        this.tag = (byte) 17;
        this.third = workRunner;
        this.first = new HashMap();
        this.second = taskGroup;
    }

    /**
     * Tag 18 notification role: displayNotification reads the executor from first, the service
     * from second and the message parameters from third.
     */
    public Dispatcher(FirebaseMessagingService firebaseMessagingService, MessageParams messageParams, ExecutorService executorService) {
        this.tag = (byte) 18;
        this.first = executorService;
        this.second = firebaseMessagingService;
        this.third = messageParams;
    }

    /**
     * The first argument goes to third, not first; check the order at each call site.
     */
    public Dispatcher(Object third, Object first, Object second, byte tag) {
        this.tag = tag;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    public Dispatcher(Dispatcher channel, EventStreamHandler streamHandler) {
        this.tag = (byte) 19;
        this.third = channel;
        this.second = new AtomicReference(null);
        this.first = streamHandler;
    }

    public Dispatcher(byte tag, Object first, Object second, Object third, boolean unused) {
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Tag 2: two serial workers share the main executor and a third runs on the CPU executor; both
     * executors are null-checked before any worker is built.
     */
    public Dispatcher(ExecutorService executor, ExecutorService cpuExecutor) {
        this.tag = (byte) 2;
        Objects.requireNonNull(executor);
        Objects.requireNonNull(cpuExecutor);
        this.first = new SerialWorker(executor);
        this.second = new SerialWorker(executor);
        TaskUtils.forResult(null);
        this.third = new SerialWorker(cpuExecutor);
    }

    /**
     * Tag 20 event channel: first is the host, second the channel name and third the call codec,
     * all read by setStreamHandler and by the tag-19 handler.
     */
    public Dispatcher(MessageChannelHost channelHost, String name) {
        this((byte) 20, channelHost, name, CallCodec.INSTANCE, false);
    }

    /**
     * Tag 4 loader backed by a single-thread executor whose thread name ends with the given
     * suffix, so at most one load runs at a time.
     */
    public Dispatcher(String threadNameSuffix) {
        this(new LoaderExecutor(Executors.newSingleThreadExecutor(new NamedThreadFactory("ExoPlayer:Loader:".concat(threadNameSuffix), (byte) 1)), new CommonSupport((byte) 2)), (byte) 4);
    }

    /**
     * Tag 6: the accessibility channel gets a handler that points back at this instance before the
     * JNI reference is stored in second.
     */
    public Dispatcher(MessageBus messageBus, FlutterJNI flutterJNI) {
        this.tag = (byte) 6;
        TaggedListener handler = new TaggedListener(this, (byte) 2);
        ChannelTask channel = new ChannelTask(messageBus, "flutter/accessibility", MessageCodecs.STANDARD, null);
        this.first = channel;
        channel.setHandler(handler);
        this.second = flutterJNI;
    }

    /**
     * Tag 14 zoom control: third keeps the sensor's active array, the full-frame rectangle every
     * crop is taken from; a camera without that characteristic fails here with a
     * NullPointerException. second later holds the last crop from applyZoom.
     */
    public Dispatcher(CameraInfoHolder cameraInfo) {
        this.tag = (byte) 14;
        this.first = cameraInfo;
        CameraProperties properties = cameraInfo.properties;
        CameraCharacteristics.Key<Rect> key = CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE;
        Objects.requireNonNull(key);
        Object activeArray = ((CameraPropertiesImpl) properties).get(key);
        Objects.requireNonNull(activeArray);
        this.third = (Rect) activeArray;
    }

    /**
     * Tag 23: a null library name falls back to "libapp.so" and a null assets directory to
     * "flutter_assets"; the snapshot path is stored as given, null included.
     */
    public Dispatcher(String aotLibraryName, String assetsDirectory, String snapshotPath) {
        this.tag = (byte) 23;
        this.first = aotLibraryName == null ? "libapp.so" : aotLibraryName;
        this.second = assetsDirectory == null ? "flutter_assets" : assetsDirectory;
        this.third = snapshotPath;
    }

    /**
     * Loader role: true while a LoadTask is stored in second.
     */
    public final boolean isStarted() {
        return this.second != null;
    }

    /**
     * Cancels the running task with interruption, then queues the release callback on the same
     * executor before shutting it down; shutdown still runs tasks already submitted, so the
     * callback executes after the cancel request.
     */
    public final void shutdown(ReleaseCallback callback) {
        LoaderExecutor loaderExecutor = (LoaderExecutor) this.first;
        LoadTask loadTask = (LoadTask) this.second;
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        if (callback != null) {
            loaderExecutor.execute(new ReleaseTask(callback, (byte) 14));
        }
        // No new work is accepted after this; a later start would have its task rejected.
        loaderExecutor.executor.shutdown();
    }

    /**
     * Releases the route watcher, drops audio focus when the config had asked for it, and puts
     * back the audio mode and speakerphone state the watcher saved, each only when the config had
     * requested a change to it.
     */
    public final void applyAudioSettings(AudioRouteConfig config) {
        AudioRouteWatcher stateKeeper = (AudioRouteWatcher) this.second;
        AudioManager audioManager = stateKeeper.audioManager;
        stateKeeper.release();
        if (config.focusRequested) {
            stateKeeper.setFocus(false);
        }
        int mode = config.requestedMode;
        if (mode != 0) {
            audioManager.setMode(stateKeeper.savedMode);
        }
        if (config.speakerphoneRequested) {
            audioManager.setSpeakerphoneOn(stateKeeper.savedSpeakerphoneOn);
        }
    }

    /**
     * Removes the handle's group mapping; an unknown or already removed handle fails the null
     * check. The group's queue count is decremented under the queue's own lock, and a group with
     * no queue is left alone.
     */
    public final void removeTask(TaskHandle handle) {
        TaskGroup group = (TaskGroup) ((HashMap) this.first).remove(handle);
        Objects.requireNonNull(group);
        WorkQueue workQueue = ((WorkRunner) this.third).queues.get(group);
        if (workQueue != null) {
            synchronized (workQueue) {
                workQueue.activeCount--;
            }
        }
    }

    /**
     * Builder setter for build(); a null name is reported through Failures.nullPointer instead of
     * being stored.
     */
    public final void setBackendName(String backendName) {
        if (backendName != null) {
            this.first = backendName;
        } else {
            Failures.nullPointer("Null backendName");
        }
    }

    /**
     * Extras are optional, so null is accepted and passed through to the request.
     */
    public final void setExtras(byte[] extras) {
        this.second = extras;
    }

    /**
     * Builder setter for build(); a null priority goes to Failures.nullPointer and leaves the slot
     * unchanged.
     */
    public final void setPriority(SendPriority priority) {
        if (priority != null) {
            this.third = priority;
        } else {
            Failures.nullPointer("Null priority");
        }
    }

    /**
     * Swaps in the new profile. With persist set, it stores the profile as JSON, or removes the
     * cached entry when the profile is null; a JSON error skips the write. The change broadcast is
     * sent whether or not persist is set.
     */
    public final void setCurrentProfile(UserProfile profile, boolean persist) {
        UserProfile oldProfile = (UserProfile) this.third;
        this.third = profile;
        if (persist) {
            SharedPreferences preferences = ((ProfileStore) this.second).preferences;
            if (profile != null) {
                JSONObject json = new JSONObject();
                try {
                    json.put("id", profile.id);
                    json.put("first_name", profile.firstName);
                    json.put("middle_name", profile.middleName);
                    json.put("last_name", profile.lastName);
                    json.put("name", profile.name);
                    Uri uri = profile.linkUri;
                    if (uri != null) {
                        json.put("link_uri", uri.toString());
                    }
                    Uri pictureUri = profile.pictureUri;
                    if (pictureUri != null) {
                        json.put("picture_uri", pictureUri.toString());
                    }
                } catch (JSONException unused) {
                    json = null;
                }
                if (json != null) {
                    preferences.edit().putString("com.facebook.ProfileManager.CachedProfile", json.toString()).apply();
                }
            } else {
                preferences.edit().remove("com.facebook.ProfileManager.CachedProfile").apply();
            }
        }
        // Broadcasts only on a real change under equals: null to null or a profile to an equal
        // profile sends nothing, while null to a profile or one profile to a different one sends
        // old and new as extras.
        if (oldProfile == null ? profile != null : !oldProfile.equals(profile)) {
            Intent intent = new Intent("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED");
            intent.putExtra("com.facebook.sdk.EXTRA_OLD_PROFILE", oldProfile);
            intent.putExtra("com.facebook.sdk.EXTRA_NEW_PROFILE", profile);
            ((BroadcastSender) this.first).sendBroadcast(intent);
        }
    }

    /**
     * Registers a tag-19 handler that wraps this channel and the stream handler under the channel
     * name; passing null registers null for that name instead.
     */
    public final void setStreamHandler(EventStreamHandler streamHandler) {
        String name = (String) this.second;
        MessageChannelHost channelHost = (MessageChannelHost) this.first;
        channelHost.setMessageHandler(name, streamHandler == null ? null : new Dispatcher(this, streamHandler));
    }

    /**
     * Must run on a thread with a Looper, since the null check on myLooper throws otherwise. It
     * clears any earlier fatal error, and checkState rejects a second start while a task is
     * stored.
     */
    public final void start(LoadJob loadJob, LoadCallback callback, int defaultMinRetryCount) {
        Looper looper = Looper.myLooper();
        Objects.requireNonNull(looper);
        this.third = null;
        // The start time is taken before the task is built, so the task measures from this point.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        LoadTask loadTask = new LoadTask(this, looper, loadJob, callback, defaultMinRetryCount, elapsedRealtime);
        StateChecks.checkState(this.second == null);
        this.second = loadTask;
        loadTask.start();
    }

    /**
     * Tears down the route watcher in order: reset, unregister the device callback, drop the
     * listener, then unregister the receiver only if it was registered. Clearing second afterwards
     * makes a repeated stop a no-op.
     */
    public final void stop() {
        AudioRouteWatcher watcher = (AudioRouteWatcher) this.second;
        if (watcher != null) {
            watcher.reset();
            AudioDeviceListener deviceCallback = watcher.deviceCallback;
            if (deviceCallback != null) {
                watcher.audioManager.unregisterAudioDeviceCallback(deviceCallback);
                watcher.deviceCallback = null;
            }
            watcher.listener = null;
            watcher.registered = false;
            if (watcher.receiverRegistered) {
                watcher.context.unregisterReceiver(watcher);
                watcher.receiverRegistered = false;
            }
        }
        this.second = null;
    }

    @Override
    public final void onMessage(Object msg) {
        // The tag chooses which step of the secure-store flow this instance performs.
        switch (this.tag) {
            // Tag 25 read step: msg is the cipher. The stored Base64 value is decoded, decrypted
            // and turned into a string with the store's charset, and a missing key delivers null.
            case 25: {
                ValueCipher cipher = (ValueCipher) msg;
                String key = (String) this.second;
                SecureStore store = (SecureStore) this.third;
                TaggedListener listener = (TaggedListener) this.first;
                try {
                    String stored = store.preferences.getString(key, null);
                    String value;
                    if (stored == null) {
                        value = null;
                    } else {
                        byte[] decrypted = cipher.decrypt(Base64.decode(stored, 0));
                        value = new String(decrypted, SecureStore.CHARSET);
                    }
                    listener.deliver(value);
                } catch (Exception e) {
                    // The store decides whether one more attempt of the same read is allowed; a
                    // second failure, or a refusal, goes to the listener as an error.
                    if (store.shouldRetryAfter("read", key, e)) {
                        try {
                            String stored = store.preferences.getString(key, null);
                            String value;
                            if (stored == null) {
                                value = null;
                            } else {
                                byte[] decrypted = cipher.decrypt(Base64.decode(stored, 0));
                                value = new String(decrypted, SecureStore.CHARSET);
                            }
                            listener.deliver(value);
                        } catch (Exception retryError) {
                            listener.fail(retryError);
                        }
                    } else {
                        listener.fail(e);
                    }
                }
                break;
            }
            // Tag 26 setup step: opens the named preferences, builds the migration, and chooses
            // which of the global and namespaced key stores is the target.
            case 26: {
                SecureStore store = (SecureStore) this.third;
                StorageOptions options = (StorageOptions) this.first;
                Dispatcher next = (Dispatcher) this.second;
                Context context = store.context;
                SharedPreferences sharedPreferences = context.getSharedPreferences(options.preferencesName(), 0);
                String preferencesName = options.preferencesName();
                PreferencesMigration migration = new PreferencesMigration(context, preferencesName);
                String namespace = options.preferencesName();
                String keyAlias = options.keyAlias;
                SharedPreferences targetKeys = context.getSharedPreferences("FlutterSecureKeyStorage", 0);
                SharedPreferences sourceKeys = context.getSharedPreferences("FlutterSecureKeyStorage:" + namespace, 0);
                StorageOptions sourceOptions;
                // With namespaced keys the namespaced store becomes the target and the global one
                // the source, with the source unwrapped using options without the namespace;
                // otherwise the roles are reversed.
                if (options.usesNamespacedKey()) {
                    sourceOptions = options.withoutNamespace();
                    SharedPreferences swapped = targetKeys;
                    targetKeys = sourceKeys;
                    sourceKeys = swapped;
                } else {
                    sourceOptions = options.withNamespace(namespace);
                }
                // Move a wrapped key left under the other key store into the one in use.
                if (targetKeys.getString("AESVGhpcyBpcyB0aGUga2V5IGZvciBhIHNlY3VyZSBzdG9yYWdlIEFFUyBLZXkK", null) == null
                        && sourceKeys.getString("AESVGhpcyBpcyB0aGUga2V5IGZvciBhIHNlY3VyZSBzdG9yYWdlIEFFUyBLZXkK", null) != null
                        && LegacyKeyProbe.findStoredData(context, namespace, keyAlias) != null) {
                    // The key is unwrapped with the source options, checked, then wrapped again
                    // with the current options before it is written to the target store.
                    try {
                        byte[] wrapped = Base64.decode(sourceKeys.getString("AESVGhpcyBpcyB0aGUga2V5IGZvciBhIHNlY3VyZSBzdG9yYWdlIEFFUyBLZXkK", null), 0);
                        KeyAlgorithm algorithm = KeyAlgorithm.RSA_ECB_OAEPwithSHA_256andMGF1Padding;
                        Key key = algorithm.keyCipher.create(context, sourceOptions).unwrap(wrapped);
                        byte[] encoded = key.getEncoded();
                        // A valid key must be 16 bytes; a 32-byte result gives "Unwrapped key is
                        // not AES-key-shaped (32 bytes)...", which is only logged, so the move is
                        // skipped.
                        if (encoded == null || encoded.length != 16) {
                            StringBuilder sb = new StringBuilder("Unwrapped key is not AES-key-shaped (");
                            sb.append(encoded == null ? "null" : encoded.length + " bytes");
                            sb.append("); likely belongs to a different instance");
                            throw new Exception(sb.toString());
                        }
                        // A probe decrypt of this instance's stored data rules out a key taken
                        // from another instance under the same preference name.
                        if (!LegacyKeyProbe.decryptsWith(context, namespace, keyAlias, encoded)) {
                            throw new Exception("Unwrapped key does not decrypt this instance's own data; likely a different instance's key under the same preference name");
                        }
                        byte[] rewrapped = algorithm.keyCipher.create(context, options).wrap(key);
                        targetKeys.edit().putString("AESVGhpcyBpcyB0aGUga2V5IGZvciBhIHNlY3VyZSBzdG9yYWdlIEFFUyBLZXkK", Base64.encodeToString(rewrapped, 0)).apply();
                        Log.i("LegacyNamespaceKeyRecovery", "Moved wrapped key for namespace '" + namespace + "'");
                    } catch (Throwable th) {
                        // VM errors such as OutOfMemoryError are rethrown; anything else is only
                        // logged, so the migration below still runs.
                        if (th instanceof VirtualMachineError) {
                            throw ((VirtualMachineError) th);
                        }
                        Log.w("LegacyNamespaceKeyRecovery", "Could not move wrapped key for namespace '" + namespace + "'", th);
                    }
                }
                // Migration continues with a tag-27 step that carries the opened preferences and
                // the next step.
                store.runMigration(migration, new Dispatcher(store, sharedPreferences, next, (byte) 27));
                break;
            }
            // Tag 27 installs the opened preferences on the store, then passes null on to the next
            // step.
            case 27:
                ((SecureStore) this.third).preferences = (SharedPreferences) this.first;
                ((Dispatcher) this.second).onMessage(null);
                break;
            // Default role handles one method call: pendingCall holds the invocation and its
            // result. Every known method returns from inside the switch, so only unknown names
            // reach notImplemented.
            default: {
                SecureStore store = (SecureStore) this.first;
                PendingCall pendingCall = (PendingCall) this.third;
                MethodResult result = (MethodResult) pendingCall.result;
                try {
                    MethodInvocation invocation = (MethodInvocation) pendingCall.invocation;
                    switch (invocation.method) {
                        case "isDeviceSecure":
                            result.success(Boolean.valueOf(store.isDeviceSecure()));
                            return;
                        case "isBiometricAvailable":
                            result.success(Boolean.valueOf(store.isBiometricAvailable()));
                            return;
                        case "delete": {
                            String key = KeyNames.fullKey(store, invocation);
                            SharedPreferences.Editor editor = store.preferences.edit();
                            editor.remove(key);
                            editor.apply();
                            result.success(null);
                            return;
                        }
                        case "deleteAll":
                            store.deleteAll();
                            result.success(null);
                            return;
                        case "read": {
                            String key = KeyNames.fullKey(store, invocation);
                            // An absent key answers null at once; only a present key is queued for
                            // decryption as a tag-25 step.
                            if (store.preferences.contains(key)) {
                                TaggedListener listener = new TaggedListener(this, (byte) 24);
                                store.enqueue(new Dispatcher(store, listener, key, (byte) 25), false);
                                return;
                            }
                            result.success(null);
                            return;
                        }
                        case "write": {
                            String key = KeyNames.fullKey(store, invocation);
                            String value = (String) ((Map) invocation.arguments).get("value");
                            // A write without a value answers with error code "null" and queues
                            // nothing.
                            if (value != null) {
                                TaggedListener listener = new TaggedListener(this, (byte) 24);
                                store.enqueue(new ChannelTask(store, key, value, listener), false);
                                return;
                            }
                            result.error("null", null, null);
                            return;
                        }
                        case "containsKey": {
                            String key = KeyNames.fullKey(store, invocation);
                            result.success(Boolean.valueOf(store.preferences.contains(key)));
                            return;
                        }
                        case "readAll": {
                            TaggedListener listener = new TaggedListener(this, (byte) 21);
                            store.enqueue(new ReadAllTask((byte) 20, store, listener, false), false);
                            return;
                        }
                        default:
                            break;
                    }
                    result.notImplemented();
                } catch (Throwable th) {
                    // VM errors are rethrown before any reset is tried.
                    if (th instanceof VirtualMachineError) {
                        throw ((VirtualMachineError) th);
                    }
                    // With resetOnError set, any failure wipes all data and reports success with a
                    // message; if the wipe itself fails, that error is reported instead.
                    if (((StorageOptions) this.second).resetOnError) {
                        try {
                            store.deleteAll();
                            result.success("Data has been reset");
                        } catch (Throwable resetError) {
                            pendingCall.fail(resetError);
                        }
                    } else {
                        pendingCall.fail(th);
                    }
                }
                break;
            }
        }
    }

    /**
     * Routes an error by role: the read step fails its listener, the setup and install steps hand
     * it to the next step, and the method-call role fails its pending call.
     */
    @Override
    public final void onError(Exception exc) {
        switch (this.tag) {
            case 25:
                ((TaggedListener) this.first).fail(exc);
                break;
            case 26:
                ((Dispatcher) this.second).onError(exc);
                break;
            case 27:
                ((Dispatcher) this.second).onError(exc);
                break;
            default:
                ((PendingCall) this.third).fail(exc);
                break;
        }
    }

    /**
     * Loader role: true once a fatal IOException has been stored in third.
     */
    public final boolean hasError() {
        return this.third != null;
    }

    /**
     * Throws the stored fatal error first; otherwise throws the task's current error only after
     * errorCount exceeds minRetryCount. With a minimum of 3, a third error is kept quiet and a
     * fourth is thrown.
     */
    @Override
    public final void rethrowPending() {
        try {
            IOException iOException = (IOException) this.third;
            if (iOException != null) {
                throw iOException;
            }
            LoadTask loadTask = (LoadTask) this.second;
            if (loadTask != null) {
                int minRetryCount = loadTask.minRetryCount;
                IOException currentError = loadTask.currentError;
                if (currentError != null && loadTask.errorCount > minRetryCount) {
                    throw currentError;
                }
            }
        } catch (Throwable thrown) {
            // Lets a checked IOException escape a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Collects the names of missing required fields; with both missing the text becomes "Missing
     * required properties: backendName priority". Extras may stay null.
     */
    public final BackendRequest build() {
        String missing = "";
        if (this.first == null) {
            missing = " backendName";
        }
        if (this.third == null) {
            missing = missing.concat(" priority");
        }
        if (missing.isEmpty()) {
            return new BackendRequest((String) this.first, (byte[]) this.second, (SendPriority) this.third);
        }
        // Reported through Failures.illegalState; the null return is reached only if that call
        // returns.
        Failures.illegalState("Missing required properties:".concat(missing));
        return null;
    }

    /**
     * Zoom ratio 1.0 is the uncropped active array.
     */
    @Override
    public final float getMinZoomRatio() {
        return 1.0f;
    }

    /**
     * Reads the camera's maximum digital zoom, using 1.0 when the characteristic is absent.
     */
    @Override
    public final float getMaxZoomRatio() {
        CameraProperties properties = ((CameraInfoHolder) this.first).properties;
        CameraCharacteristics.Key<Float> key = CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM;
        Objects.requireNonNull(key);
        Object fallback = 1.0f;
        CameraPropertiesImpl propertiesImpl = (CameraPropertiesImpl) properties;
        Objects.requireNonNull(propertiesImpl);
        Object value = propertiesImpl.get(key);
        Float maxZoom = (Float) (value != null ? value : fallback);
        float maxZoomValue = maxZoom;
        // Treats a value within two ulps of zero as invalid: 0.0 returns 1.0, while 4.0 is far
        // from zero and is returned unchanged.
        if (Math.abs(maxZoomValue) < Math.ulp(Math.abs(maxZoomValue)) * 2.0d) {
            if (CameraLog.isWarnEnabled()) {
                Log.w("CXCP", "Invalid max zoom ratio of " + maxZoom + " detected, defaulting to 1.0f");
            }
            return 1.0f;
        }
        return maxZoom;
    }

    /** The camera graph isSupported queries: the camera devices in the third slot. */
    @Override
    public final Object getCameraGraph() {
        return this.third;
    }

    /**
     * Builds a use-case graph for this camera id and the requested session configuration, then
     * blocks the calling thread until the coroutine task reports whether the combination is
     * supported.
     */
    @Override
    public final boolean isSupported(SessionSpec configuration) {
        SurfaceTracker surfaceTracker = new SurfaceTracker();
        CaptureSequencer captureSequencer = new CaptureSequencer();
        CameraProperties properties = (CameraProperties) this.first;
        String cameraId = ((CameraPropertiesImpl) properties).cameraId;
        CameraIdKey cameraIdKey = new CameraIdKey(cameraId, (byte) 1);
        CameraDevices cameraDevices = (CameraDevices) this.third;
        ThreadConfig threadConfig = new ThreadConfig();
        GraphConfig graphConfig = cameraDevices.graphConfig();
        GraphConfigHolder graphConfigHolder = new GraphConfigHolder(graphConfig);
        EmptyValue empty = EmptyValue.INSTANCE;
        FeatureCombinationQuery graph = new UseCaseGraphBuilder(surfaceTracker, captureSequencer, cameraIdKey, cameraDevices, threadConfig, graphConfigHolder, properties, null, null)
                .build(0, configuration, true, null, null, empty, empty);
        return (Boolean) Blocking.run(EmptyContext.INSTANCE, new CoroutineTask(this, graph, null, (byte) 13));
    }

    /**
     * Completes the pending login request as ERROR with the text "Caught exception: <message>", or
     * just "Caught exception" when the error is null or has no message.
     */
    @Override
    public final void logError(SdkError error) {
        LoginHandler loginHandler = (NativeLoginHandler) this.second;
        LoginFlow loginFlow = loginHandler.loginFlow();
        LoginRequestData request = loginHandler.loginFlow().pendingRequest;
        String message;
        if (error != null) {
            message = error.getMessage();
        } else {
            message = null;
        }
        ArrayList list = new ArrayList<>();
        list.add("Caught exception");
        if (message != null) {
            list.add(message);
        }
        String text = TextUtils.join(": ", list);
        loginFlow.complete(new LoginOutcome(request, LoginOutcomeCode.ERROR, null, text, null));
    }

    /**
     * Adds the user id from the response's "id" field, or null when there is no response, then
     * completes the request; a response without "id" throws JSONException and ends as the same
     * error outcome as logError.
     */
    @Override
    public final void handleGraphResponse(JSONObject response) {
        Bundle bundle = (Bundle) this.first;
        NativeLoginHandler loginHandler = (NativeLoginHandler) this.second;
        try {
            bundle.putString("com.facebook.platform.extra.USER_ID", response != null ? response.getString("id") : null);
            loginHandler.onComplete((LoginRequestData) this.third, bundle);
        } catch (JSONException e) {
            LoginFlow loginFlow = loginHandler.loginFlow();
            LoginRequestData request = loginHandler.loginFlow().pendingRequest;
            String message = e.getMessage();
            ArrayList list = new ArrayList<>();
            list.add("Caught exception");
            if (message != null) {
                list.add(message);
            }
            String text = TextUtils.join(": ", list);
            loginFlow.complete(new LoginOutcome(request, LoginOutcomeCode.ERROR, null, text, null));
        }
    }

    /**
     * Returns the last crop set by applyZoom, or the full active array before any zoom.
     */
    @Override
    public final Rect getCropRegion() {
        Rect rect = (Rect) this.second;
        return rect == null ? (Rect) this.third : rect;
    }

    /**
     * Centres a crop of the active array scaled down by the ratio and sends it as the crop-region
     * request parameter.
     */
    @Override
    public final RequestUpdate applyZoom(float zoomRatio, RequestOptions builder) {
        Objects.requireNonNull(builder);
        Rect rect = (Rect) this.third;
        // A zero ratio would divide by zero below, so it becomes 1.0, which is no crop.
        if (Math.abs(zoomRatio) < Math.ulp(Math.abs(zoomRatio)) * 2.0d) {
            if (CameraLog.isWarnEnabled()) {
                Log.w("CXCP", "ZoomCompat: Invalid zoom ratio of 0.0f passed in, defaulting to 1.0f");
            }
            zoomRatio = 1.0f;
        }
        // For a 4000x3000 array at ratio 2.0 the crop is 2000x1500, offset by (1000, 750), giving
        // Rect(1000, 750, 3000, 2250).
        float cropWidth = rect.width() / zoomRatio;
        float cropHeight = rect.height() / zoomRatio;
        float left = (rect.width() - cropWidth) / 2.0f;
        float top = (rect.height() - cropHeight) / 2.0f;
        // The crop is saved in second so getCropRegion reports it; the int casts truncate
        // fractional edges.
        Rect cropRegion = (Rect) (this.second = new Rect((int) left, (int) top, (int) (left + cropWidth), (int) (top + cropHeight)));
        Map parameters = Collections.singletonMap(CaptureRequest.SCALER_CROP_REGION, cropRegion);
        Objects.requireNonNull(parameters);
        return RequestOptions.withParameters(builder, parameters);
    }

    /**
     * Removes the crop-region parameter at default priority, leaving the request without an
     * explicit crop.
     */
    @Override
    public final RequestUpdate getCropRegionRequest(RequestOptions builder) {
        Objects.requireNonNull(builder);
        return builder.clearParameters(KeySets.of(CaptureRequest.SCALER_CROP_REGION), OptionPriority.DEFAULT);
    }

    /**
     * Resolves the context, context source and serializer from their holders and providers,
     * null-checks them, then builds a store from the serializer, a handler around it, a scope from
     * the context source and a file producer from the context.
     */
    @Override
    public final Object get() {
        Context context = (Context) ((ValueHolder) this.first).value;
        ContextSource contextSource = (ContextSource) ((ValueHolder) this.second).value;
        StoreSerializer serializer = (StoreSerializer) ((BaseProvider) this.third).get();
        Objects.requireNonNull(context);
        Objects.requireNonNull(contextSource);
        Objects.requireNonNull(serializer);
        return StoreFactory.create(serializer, new ReplaceHandler(new SerializerAdapter(serializer, (byte) 5), (byte) 15), ScopeFactory.create(contextSource), new FileProducer(context, (byte) 2));
    }

    /**
     * Requests cancellation without interruption, unlike shutdown; it requires a task to be
     * running.
     */
    public final void stopLoading() {
        LoadTask loadTask = (LoadTask) this.second;
        Objects.requireNonNull(loadTask);
        loadTask.cancel(false);
    }

    /**
     * Scans the metadata bundle for keys whose value equals the startup marker, loads each such
     * class and keeps those that are StartupComponent; a null bundle does nothing. Every collected
     * class is then initialized, and a class that cannot be loaded becomes a StartupError.
     */
    public final void discoverInitializers(Bundle bundle) {
        HashSet set = (HashSet) this.second;
        String startupMarker = ((Context) this.third).getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet initializing = new HashSet();
                for (String key : bundle.keySet()) {
                    if (startupMarker.equals(bundle.getString(key, null))) {
                        Class componentClass = Class.forName(key);
                        if (StartupComponent.class.isAssignableFrom(componentClass)) {
                            set.add(componentClass);
                        }
                    }
                }
                // The set may still hold classes from earlier calls; those come back from the
                // result cache and are not created again.
                for (Class component : (HashSet<Class>) set) {
                    initialize(component, initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupError(e);
            }
        }
    }

    /**
     * Forwards to the engine's semantics dispatch without arguments.
     */
    public final void dispatchSemanticsAction(int nodeId, NodeAction action) {
        ((FlutterJNI) this.second).dispatchSemanticsAction(nodeId, action);
    }

    /**
     * Forwards with an argument value for actions that need one.
     */
    public final void dispatchSemanticsActionWithArgs(int nodeId, NodeAction action, Serializable args) {
        ((FlutterJNI) this.second).dispatchSemanticsAction(nodeId, action, args);
    }

    /**
     * Returns the cached result, or builds the component through its no-argument constructor,
     * initializes any uncached dependencies depth-first, and caches what create returns.
     */
    public final Object initialize(Class component, HashSet set) {
        HashMap map = (HashMap) this.first;
        boolean tracing = Tracing.isEnabled();
        Object result;
        try {
            if (tracing) {
                Trace.beginSection(Tracing.sectionName(component.getSimpleName()));
            }
            // set holds components being built on the current path; meeting one again means a
            // cycle. A depends on B and B on A: A and B are in progress, so entering A again
            // throws, and the outer catch wraps it in a StartupError.
            if (set.contains(component)) {
                throw new IllegalStateException("Cannot initialize " + component.getName() + ". Cycle detected.");
            }
            if (!map.containsKey(component)) {
                set.add(component);
                try {
                    StartupComponent instance = (StartupComponent) component.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List dependencies = instance.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            if (!map.containsKey(dependency)) {
                                initialize(dependency, set);
                            }
                        }
                    }
                    result = instance.create((Context) this.third);
                    // The component leaves the in-progress set before it is cached, so later
                    // lookups take the cache branch.
                    set.remove(component);
                    map.put(component, result);
                } catch (Throwable th) {
                    throw new StartupError(th);
                }
            } else {
                result = map.get(component);
            }
        } finally {
            // Runs on both success and failure.
            Trace.endSection();
        }
        return result;
    }

    /**
     * Tag-19 handler: decodes the call with the parent channel's codec. "listen" opens a stream,
     * "cancel" closes it, and any other method gets a null reply.
     */
    @Override
    public final void onMethodCall(ByteBuffer byteBuffer, BinaryReply reply) {
        AtomicReference activeSink = (AtomicReference) this.second;
        EventStreamHandler streamHandler = (EventStreamHandler) this.first;
        Dispatcher dispatcher = (Dispatcher) this.third;
        String name = (String) dispatcher.second;
        CallCodec codec = (CallCodec) dispatcher.third;
        MethodInvocation call = codec.decodeMethodCall(byteBuffer);
        String method = call.method;
        Object arguments = call.arguments;
        if (method.equals("listen")) {
            StreamEventSink eventSink = new StreamEventSink(this);
            // A new listen replaces any active sink; the old stream is cancelled first, and a
            // failure there is only logged so the new stream still opens.
            if (activeSink.getAndSet(eventSink) != null) {
                try {
                    streamHandler.onCancel();
                } catch (RuntimeException e) {
                    Log.e("EventChannel#" + name, "Failed to close existing event stream", e);
                }
            }
            try {
                streamHandler.onListen(arguments, eventSink);
                reply.reply(codec.encodeSuccessEnvelope(null));
                return;
            } catch (RuntimeException e) {
                // A failed onListen clears the sink so a later cancel reports that there is no
                // active stream.
                activeSink.set(null);
                Log.e("EventChannel#" + name, "Failed to open event stream", e);
                reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
                return;
            }
        }
        if (!method.equals("cancel")) {
            reply.reply(null);
            return;
        }
        // Only an active stream is cancelled; the sink is cleared before onCancel runs, so it is
        // gone even if onCancel throws.
        if (activeSink.getAndSet(null) != null) {
            try {
                streamHandler.onCancel();
                reply.reply(codec.encodeSuccessEnvelope(null));
                return;
            } catch (RuntimeException e) {
                Log.e("EventChannel#" + name, "Failed to close event stream", e);
                reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
                return;
            }
        }
        reply.reply(codec.encodeErrorEnvelope("error", "No active stream to cancel", null));
    }

    /**
     * Returns -1 until selectExtractor has stored an input.
     */
    public final long getPosition() {
        StreamInput input = (StreamInput) this.third;
        if (input != null) {
            return input.position;
        }
        return -1L;
    }

    /** Posts the notification unless the app is in the foreground; returns false if it was left to the app. */
    public final boolean displayNotification() {
        // A message flagged "gcm.n.noui" counts as handled without posting anything.
        if (((MessageParams) this.third).getBoolean("gcm.n.noui")) {
            return true;
        }
        Context context = (FirebaseMessagingService) this.second;
        // The foreground check runs only when the device is not locked, and it looks only at the
        // process whose pid matches this one.
        if (!((KeyguardManager) context.getSystemService("keyguard")).inKeyguardRestrictedInputMode()) {
            int myPid = android.os.Process.myPid();
            List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) context.getSystemService("activity"))
                    .getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == myPid) {
                        // In the foreground the message is left to the app and nothing is posted.
                        if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            return false;
                        }
                        break;
                    }
                }
            }
        }
        // An empty image URL skips the download; a malformed one is logged and the notification is
        // shown without an image.
        String imageUrl = ((MessageParams) this.third).getString("gcm.n.image");
        ImageFetch imageFetch;
        if (!TextUtils.isEmpty(imageUrl)) {
            try {
                imageFetch = new ImageFetch(new URL(imageUrl));
            } catch (MalformedURLException e) {
                Log.w("FirebaseMessaging", "Not downloading image, bad URL: " + imageUrl);
                imageFetch = null;
            }
        } else {
            imageFetch = null;
        }
        // The download starts on the executor before the notification is built, so the two
        // overlap.
        if (imageFetch != null) {
            ExecutorService executor = (ExecutorService) this.first;
            TaskCompletionHelper completion = new TaskCompletionHelper();
            imageFetch.future = executor.submit(new FetchRunnable(imageFetch, completion, (byte) 3));
            imageFetch.result = completion.task;
        }
        NotificationSpec spec = NotificationBuilders.create((FirebaseMessagingService) this.second, (MessageParams) this.third);
        NotificationComposer composer = (NotificationComposer) spec.builder;
        if (imageFetch != null) {
            try {
                TaskFuture task = imageFetch.result;
                Objects.requireNonNull(task);
                // Waits up to 5 seconds; the bitmap becomes both the large icon and the big
                // picture, with the big large icon cleared.
                Bitmap bitmap = (Bitmap) TaskUtils.await(task, 5L, TimeUnit.SECONDS);
                composer.setLargeIcon(bitmap);
                PictureStyle style = new PictureStyle();
                style.picture = bitmap == null ? null : IconCompat.e(bitmap);
                style.bigLargeIcon = null;
                style.largeIconSet = true;
                composer.setStyle(style);
            } catch (ExecutionException e) {
                Log.w("FirebaseMessaging", "Failed to download image: " + e.getCause());
            } catch (InterruptedException e) {
                Log.w("FirebaseMessaging", "Interrupted while downloading image, showing notification without it");
                // On interruption the fetch is closed and the thread's interrupt flag is set again
                // for callers further up.
                imageFetch.close();
                Thread.currentThread().interrupt();
            } catch (TimeoutException e) {
                Log.w("FirebaseMessaging", "Failed to download image in time, showing notification without it");
                imageFetch.close();
            }
        }
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Showing notification");
        }
        ((NotificationManager) ((FirebaseMessagingService) this.second).getSystemService("notification"))
                .notify((String) spec.tag, 0, ((NotificationComposer) spec.builder).build());
        return true;
    }

    /**
     * Stores a fresh input at the given position on every call, picks a container parser once, and
     * hands it the output.
     */
    public final void selectExtractor(DataReader dataReader, Uri uri, Map headers, long position, long length, OutputSink output) throws IOException {
        StreamInput input = new StreamInput(dataReader, position, length);
        this.third = input;
        // A parser is already chosen, so only the input is replaced for this call.
        if (this.second != null) {
            return;
        }
        ContainerParser[] parsers = ((ParserFactory) this.first).createParsers(uri, headers);
        int count = parsers.length;
        ArgChecks.checkNonNegative(count, "expectedSize");
        FrozenListBuilder failureDetails = new FrozenListBuilder(count);
        ContainerParser selected;
        // A single parser is taken without sniffing.
        if (parsers.length == 1) {
            selected = parsers[0];
            this.second = selected;
        } else {
            for (ContainerParser parser : parsers) {
                try {
                    if (parser.sniff(input)) {
                        this.second = parser;
                        // Peek position is reset after each sniff so the next parser, or the
                        // chosen one, reads from the start of the peeked data.
                        input.peekPosition = 0;
                        break;
                    } else {
                        failureDetails.add(parser.sniffFailureDetails());
                    }
                } catch (EOFException e) {
                    // Input ended while sniffing; move on to the next parser.
                } catch (Throwable th) {
                    // A parser that failed or was rejected must not have advanced the read
                    // position, only peeked.
                    StateChecks.checkState(this.second != null || input.position == position);
                    input.peekPosition = 0;
                    throw th;
                }
                StateChecks.checkState(this.second != null || input.position == position);
                input.peekPosition = 0;
            }
            selected = (ContainerParser) this.second;
            // When none matched, the message lists every parser by name and the exception carries
            // each parser's failure details.
            if (selected == null) {
                String message = "None of the available extractors ("
                        + new TextJoiner(", ", (byte) 2).join(ListViews.transform(FrozenList.copyOf(parsers), new NameFunction((byte) 2))) + ") could read the stream.";
                Objects.requireNonNull(uri);
                FrozenArrayList details = failureDetails.build();
                throw new UnsupportedStreamException(message, details);
            }
        }
        selected.init(output);
    }

    /**
     * Tag 15 describes a callback as bundle path (second), library path and function name (from
     * the callback information in third); other tags use the default.
     */
    @Override
    public final String toString() {
        switch (this.tag) {
            case 15: {
                StringBuilder builder = new StringBuilder("DartCallback( bundle path: ").append((String) this.second)
                        .append(", library path: ");
                FlutterCallbackInformation information = (FlutterCallbackInformation) this.third;
                return StringBuilders.appendAndFinish(builder.append(information.callbackLibraryPath).append(", function: "),
                        information.callbackName, " )");
            }
            default:
                return super.toString();
        }
    }

    /** Throws any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked under erasure, so any throwable, checked ones included, leaves
        // here unchanged; the RuntimeException return type lets callers write "throw
        // sneakyThrow(x)".
        throw (T) thrown;
    }
}
