package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.Map;

/**
 * Moves the entries left in the un-namespaced data file "FlutterSecureStorage" into the named one,
 * keeping any entry the named file already has.
 */
public final class PreferencesMigration {
    public final Context context;
    public final String name;

    public PreferencesMigration(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public void migrate() {
        if ("FlutterSecureStorage".equals(name)) {
            return;
        }
        SharedPreferences legacy = context.getSharedPreferences("FlutterSecureStorage", 0);
        SharedPreferences target = context.getSharedPreferences(name, 0);
        SharedPreferences.Editor editor = target.edit();
        for (Map.Entry<String, ?> entry : legacy.getAll().entrySet()) {
            if (!target.contains(entry.getKey()) && entry.getValue() instanceof String) {
                editor.putString(entry.getKey(), (String) entry.getValue());
            }
        }
        editor.commit();
        legacy.edit().clear().commit();
    }
}
