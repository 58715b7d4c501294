// Stand-in for androidx.work's WorkInfo (androidx.work:work-runtime); holds only the members this project calls.
package androidx.work;

import java.util.Set;
import java.util.UUID;

public final class WorkInfo {
    public enum State { ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED }

    public final UUID id;
    public final Set<String> tags;
    public volatile State state;

    public WorkInfo(UUID id, State state, Set<String> tags) {
        this.id = id;
        this.state = state;
        this.tags = tags;
    }
}
