package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

// Waits for the slot's value.
public final class ResultWaiter extends SuspendLambda implements Function2<Object, Object, Object> {
    private final CompletableResult slot;
    private boolean waiting;

    public ResultWaiter(CompletableResult slot, Continuation continuation, byte kind) {
        super(2, continuation);
        this.slot = slot;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new ResultWaiter(slot, continuation, (byte) 2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((ResultWaiter) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (waiting) {
            return obj;
        }
        waiting = true;
        return slot.await(this);
    }
}
