/*
 * Exposes one await call that takes an explicit Kotlin continuation and returns an untyped value.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Suspender {
    Object await(Continuation completion);
}
