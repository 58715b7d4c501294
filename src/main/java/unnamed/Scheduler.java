package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/** Tracks the running work requests by work id and tells its listeners when one has executed. */
public final class Scheduler {
    public static final String TAG = "Scheduler";
    public final Object lock = new Object();
    public final HashMap<String, WorkSpecRequest> running = new HashMap<>();
    public final ArrayList<ExecutionListener> listeners = new ArrayList<>();

    public WorkSpecRequest getRunning(String workSpecId) {
        return running.get(workSpecId);
    }

    public void remove(String workSpecId) {
        running.remove(workSpecId);
    }
}
