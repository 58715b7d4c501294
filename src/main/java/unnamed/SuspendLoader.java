/*
 * Exposes one load call that takes an explicit Kotlin continuation and returns an untyped value.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendLoader {
    Object load(Continuation completion);
}
