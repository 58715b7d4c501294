package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

// Suspend-lambda base for the Kotlin subclasses: the raw Continuation lets them override create with
// either Continuation<*> or Continuation<Any?>.
public abstract class CoroutineLambda extends SuspendLambda {
    public CoroutineLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public abstract Continuation create(Object value, Continuation completion);

    public final CoroutineContext getLambdaContext() {
        return getContext();
    }
}
