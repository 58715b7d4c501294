/*
 * refresh is a suspending call in Java form; completion is its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Refresher {
    Object refresh(Continuation completion);
}
