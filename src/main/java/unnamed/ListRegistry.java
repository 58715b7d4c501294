package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;

// Registry that takes a list together with its receiver; instance is the installed one.
public abstract class ListRegistry {
    public static ListRegistry instance;

    public abstract Object register(List<?> items, ListReceiver receiver, Continuation<Object> continuation);
}
