package unnamed;

import kotlin.coroutines.Continuation;

// Handler with one suspending method per event kind.
public interface gd3 {
    Object e(si3 event, Continuation<Object> continuation);

    Object f(ti3 event, Continuation<Object> continuation);

    Object g(ui3 event, Continuation<Object> continuation);

    Object h(zi3 event, Continuation<Object> continuation);
}
