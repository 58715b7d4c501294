package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's default shared preferences, where the downloader stores its state. */
public class PreferenceAccess {
    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
