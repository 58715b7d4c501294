package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

// Preferences storage for Java callers: the stored preferences and the flag set while an edit runs.
public final class PreferencesStore {
    public final AtomicBoolean editing = new AtomicBoolean();
    public final MutablePreferences preferences;

    public PreferencesStore(MutablePreferences preferences) {
        this.preferences = preferences;
    }
}
