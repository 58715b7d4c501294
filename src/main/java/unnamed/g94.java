package unnamed;

import kotlin.coroutines.Continuation;

// Suspend-lambda base under short names: c = create, h = invokeSuspend. The raw Continuation lets
// subclasses override c with either Continuation<*> or Continuation<Any?>.
public abstract class g94 extends SuspendLambda {
    public g94(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation c(Object value, Continuation completion);

    public abstract Object h(Object result);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return c(value, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return h(result);
    }
}
