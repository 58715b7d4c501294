/*
 * Keeps TaskObservers in a copy-on-write list, so each iteration sees a snapshot while observers
 * are added or removed.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TaskListeners {
    public final List<TaskObserver> listeners = new CopyOnWriteArrayList<>();
}
