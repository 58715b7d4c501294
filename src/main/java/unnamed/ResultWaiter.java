/*
 * A two-argument suspend lambda that suspends its coroutine on the slot's await and returns
 * whatever value the slot completes with.
 */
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
    public Continuation create(Object receiver, Continuation continuation) {
        // Each invocation gets a fresh copy bound to the same slot, so every run starts with
        // waiting false.
        return new ResultWaiter(slot, continuation, (byte) 2);
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((ResultWaiter) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (waiting) {
            return result;
        }
        // On first entry the flag is set before await is called with this lambda as continuation;
        // when await suspends and later resumes, the second entry returns the delivered value
        // instead of awaiting again.
        waiting = true;
        return slot.await(this);
    }
}
