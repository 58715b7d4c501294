package unnamed;

import android.content.SharedPreferences;

/** The preferences the current profile is cached in. */
public final class ProfileStore {
    public final SharedPreferences preferences;

    public ProfileStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
