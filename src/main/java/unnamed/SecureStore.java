/*
 * Every piece of work goes through a deque and a single-thread executor: enqueue puts it at either
 * end, then schedules one task that takes whatever is at the head, so urgent work jumps the line.
 * That task builds the ValueCipher lazily, creating and saving a wrapped AES key on first use,
 * then passes the cipher to the work's onMessage, or any failure to its onError. Migration, the
 * device-security checks and deleteAll run where they are called, outside the queue.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.util.Base64;
import android.util.Log;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.util.ArrayDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.crypto.KeyGenerator;

/**
 * Encrypted key-value storage in a preferences file. Work is queued and runs one item at a time
 * on the store's thread, given the store's cipher: an AES key kept wrapped by the RSA key cipher
 * in the options' key store, made on first use.
 */
public final class SecureStore {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    public final Context context;
    public final StorageOptions options;
    public SharedPreferences preferences;
    public final String keyPrefix = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIHNlY3VyZSBzdG9yYWdlCg";
    private final ArrayDeque<StoreCallback> queue = new ArrayDeque<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private ValueCipher cipher;

    public SecureStore(Context context, StorageOptions options) {
        this.context = context;
        this.options = options;
        this.preferences = context.getSharedPreferences(options.preferencesName(), 0);
    }

    /** Queues work; urgent work goes ahead of what is waiting. */
    public void enqueue(StoreCallback work, boolean urgent) {
        synchronized (queue) {
            if (urgent) {
                queue.addFirst(work);
            } else {
                queue.addLast(work);
            }
        }
        // One task is submitted per enqueue, so the number of polls matches the number of adds;
        // the task takes the head rather than the work it was submitted for, e.g. with A waiting,
        // an urgent B makes the next task run B and the following one A.
        executor.execute(() -> {
            StoreCallback next;
            synchronized (queue) {
                next = queue.poll();
            }
            ValueCipher ready;
            try {
                // This runs only on the executor's single thread, so the lazy setup in cipher() is
                // never entered by two threads at once.
                ready = cipher();
            } catch (Exception e) {
                next.onError(e);
                return;
            }
            next.onMessage(ready);
        });
    }

    /**
     * Built once and cached in cipher; later calls return that same instance.
     */
    private ValueCipher cipher() throws GeneralSecurityException {
        if (cipher == null) {
            // The wrapped key lives in its own preferences file, whose name depends on the
            // options' namespace setting, so stores with different namespaces keep different keys.
            SharedPreferences keys = context.getSharedPreferences(options.keyStoreName(), 0);
            KeyCipher keyCipher = KeyAlgorithm.RSA_ECB_OAEPwithSHA_256andMGF1Padding.keyCipher.create(context, options);
            String wrapped = keys.getString("AESVGhpcyBpcyB0aGUga2V5IGZvciBhIHNlY3VyZSBzdG9yYWdlIEFFUyBLZXkK", null);
            Key key;
            // An existing key is unwrapped with the RSA key cipher; if unwrapping throws, nothing
            // is cached and the error reaches the work's onError.
            if (wrapped != null) {
                key = keyCipher.unwrap(Base64.decode(wrapped, 0));
            } else {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                // A new 128-bit AES key is wrapped, Base64-encoded and saved before first use, so
                // later runs unwrap the same key rather than generating another.
                generator.init(128);
                key = generator.generateKey();
                keys.edit().putString("AESVGhpcyBpcyB0aGUga2V5IGZvciBhIHNlY3VyZSBzdG9yYWdlIEFFUyBLZXkK", Base64.encodeToString(keyCipher.wrap(key), 0)).apply();
            }
            cipher = new ValueCipher(key);
        }
        return cipher;
    }

    /** A failed cryptographic step is tried once more, since the value may have been rewritten meanwhile. */
    public boolean shouldRetryAfter(String operation, String key, Exception error) {
        Log.w("FlutterSecureStorage", operation + " failed for " + key, error);
        // Only GeneralSecurityException counts as retryable; any other failure is logged and
        // reported as not worth retrying.
        return error instanceof GeneralSecurityException;
    }

    public void runMigration(PreferencesMigration migration, StoreCallback next) {
        try {
            // Exceptions from migrate, and from next.onMessage itself, go to next.onError instead
            // of propagating to the caller.
            migration.migrate();
            next.onMessage(null);
        } catch (Exception e) {
            next.onError(e);
        }
    }

    public boolean isDeviceSecure() {
        return ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isDeviceSecure();
    }

    public boolean isBiometricAvailable() {
        // A null manager counts as no biometrics, and only strong biometrics that can authenticate
        // right now give true.
        BiometricManager manager = context.getSystemService(BiometricManager.class);
        return manager != null && manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS;
    }

    public void deleteAll() {
        // Clears only the value preferences; the wrapped AES key file and the cached cipher
        // remain, so later writes keep using the same key.
        preferences.edit().clear().apply();
    }
}
