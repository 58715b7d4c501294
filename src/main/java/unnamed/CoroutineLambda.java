package unnamed;

import kotlin.coroutines.Continuation;

// Suspend-lambda base for the Kotlin subclasses: the raw Continuation lets them override create with
// either Continuation<*> or Continuation<Any?>.
public abstract class CoroutineLambda extends SuspendLambda {
    public CoroutineLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public abstract Continuation create(Object value, Continuation completion);
}
