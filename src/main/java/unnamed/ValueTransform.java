/*
 * Transforms a value, either directly or as a suspending call.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ValueTransform {

    public Object transform(Object value);

    public Object transformSuspend(Object value, Continuation continuation);
}
