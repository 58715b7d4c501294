@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS",
    "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "INAPPLICABLE_JVM_NAME"
)

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Base of the project's suspend lambdas: the standard library's SuspendLambda, with the step method
 * taking the plain resume value (invokeSuspend(Any?)), as the Java and Kotlin subclasses declare it.
 */
@Suppress("UNCHECKED_CAST")
abstract class SuspendLambda(arity: Int, completion: Continuation<*>?) :
    kotlin.coroutines.jvm.internal.SuspendLambda(arity, completion as Continuation<Any?>?) {

    // The Result-typed step of the standard library lives under another JVM name, so that the
    // subclasses' invokeSuspend(Any?) is the one BaseContinuationImpl.resumeWith calls.
    @JvmName("invokeSuspendResult")
    final override fun invokeSuspend(result: Result<Any?>): Any? = invokeSuspend(result.value)

    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = super.context
}
