/*
 * Single-method interface that hands out a SharedPreferences instance through prefs.
 */
package unnamed;

import android.content.SharedPreferences;

public interface PreferencesHolder {
    SharedPreferences prefs();
}
