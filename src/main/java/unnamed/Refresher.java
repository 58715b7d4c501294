package unnamed;

import kotlin.coroutines.Continuation;

public interface Refresher {
    Object e(Continuation completion);
}
