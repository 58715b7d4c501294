package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Another name of PreferenceAccess. */
public class Prefs extends PreferenceAccess {
    public static SharedPreferences get(Context context) {
        return preferences(context);
    }
}
