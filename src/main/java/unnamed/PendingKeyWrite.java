package unnamed;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/** Custom keys waiting to be written; the mark means "changed since last written". */
public final class PendingKeyWrite {
    public final SessionMetadata metadata;
    public final boolean internal;
    public final AtomicMarkableReference keys = new AtomicMarkableReference(new KeyValueMap(), false);
    public final AtomicReference pendingTask = new AtomicReference();

    public PendingKeyWrite(SessionMetadata metadata, boolean internal) {
        this.metadata = metadata;
        this.internal = internal;
    }
}
