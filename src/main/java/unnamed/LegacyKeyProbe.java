package unnamed;

import android.content.Context;
import android.util.Base64;
import java.util.Map;
import javax.crypto.spec.SecretKeySpec;

/** Looks at a store's existing data, to tell whether a found key belongs to it. */
public final class LegacyKeyProbe {
    /** The first stored value of the preferences file, or null when it holds none. */
    public static String findStoredData(Context context, String preferencesName, String keyAlias) {
        for (Map.Entry<String, ?> entry : context.getSharedPreferences(preferencesName, 0).getAll().entrySet()) {
            if (entry.getKey().startsWith("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIHNlY3VyZSBzdG9yYWdlCg_") && entry.getValue() instanceof String) {
                return (String) entry.getValue();
            }
        }
        return null;
    }

    public static boolean decryptsWith(Context context, String preferencesName, String keyAlias, byte[] key) {
        String data = findStoredData(context, preferencesName, keyAlias);
        try {
            new ValueCipher(new SecretKeySpec(key, "AES")).decrypt(Base64.decode(data, 0));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
