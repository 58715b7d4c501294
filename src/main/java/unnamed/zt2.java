package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;

// Registry that takes a list together with its receiver; a is the installed one.
public abstract class zt2 {
    public static zt2 a;

    public abstract Object o(List<?> items, gq0 receiver, Continuation<Object> continuation);
}
