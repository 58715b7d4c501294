package unnamed;

import kotlin.coroutines.Continuation;

// Controller: a applies a state, b reads a set.
public interface wh4 {
    Object a(s74 state, Continuation<Object> continuation);

    Object b(Continuation<Object> continuation);
}
