package unnamed;

import kotlin.coroutines.Continuation;

/** A registered handler for task status updates (suspend t). */
public interface k23 {
    Object t(String taskId, cc4 status, ta4 exception, String extra, Continuation continuation);
}
