package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

// A flag that is set once and stays set.
public final class OnceFlag {
    private final AtomicBoolean value = new AtomicBoolean();

    public boolean isSet() {
        return value.get();
    }

    // True only for the call that set it.
    public boolean set() {
        return value.compareAndSet(false, true);
    }
}
