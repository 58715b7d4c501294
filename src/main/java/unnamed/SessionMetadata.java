package unnamed;

import java.util.concurrent.atomic.AtomicMarkableReference;

/** A session's user id; the mark means "changed since last written". */
public final class SessionMetadata {
    public final String sessionId;
    public final MetadataStore store;
    public final AtomicMarkableReference userId = new AtomicMarkableReference(null, false);

    public SessionMetadata(String sessionId, MetadataStore store) {
        this.sessionId = sessionId;
        this.store = store;
    }
}
