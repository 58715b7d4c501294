package unnamed;

import kotlin.coroutines.Continuation;

public abstract class CoroutineBlock extends SuspendLambda {
    public CoroutineBlock(int arity, Continuation completion) {
        super(arity, completion);
    }
}
