package unnamed;

import android.content.SharedPreferences;

// PreferencesHolder under a short name: a() gives its shared preferences.
public interface kc2 extends PreferencesHolder {
    default SharedPreferences a() {
        return prefs();
    }
}
