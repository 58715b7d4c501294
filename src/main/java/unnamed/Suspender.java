package unnamed;

import kotlin.coroutines.Continuation;

public interface Suspender {
    Object p(Continuation completion);
}
