package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

// Preferences storage for Java callers: the stored preferences and the flag set while an edit runs.
public final class n72 {
    public final AtomicBoolean b = new AtomicBoolean();
    public final rt2 c;

    public n72(rt2 c) {
        this.c = c;
    }
}
