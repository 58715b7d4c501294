package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendLoader {
    Object r(Continuation completion);
}
