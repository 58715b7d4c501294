package unnamed;

import kotlin.coroutines.Continuation;

// Handler with one suspending method per event kind.
public interface DispatchedEventHandler {
    Object handle(si3 event, Continuation<Object> continuation);

    Object handle(ti3 event, Continuation<Object> continuation);

    Object handle(ui3 event, Continuation<Object> continuation);

    Object handle(zi3 event, Continuation<Object> continuation);
}
