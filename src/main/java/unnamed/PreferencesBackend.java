package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;

// The shared preferences the options name: their file, else the app's default file.
public class PreferencesBackend {
    private final Context context;

    public PreferencesBackend(Context context) {
        this.context = context;
    }

    public SharedPreferences preferencesFor(SharedPreferencesPigeonOptions options) {
        String name = options.fileName != null ? options.fileName : context.getPackageName() + "_preferences";
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
