/*
 * A suspend predicate over flows of camera states: each invoke builds a fresh copy holding the
 * value, and invokeSuspend answers at once without suspending.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

// Predicates on camera states: kind 0 accepts a closed or failed camera (CameraStateClosed, CameraStateError), kind 2 any
// reported state (the source starts at null).
public final class FlowSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    private final int arity;
    private final int kind;
    private Object value;

    public FlowSuspendLambda(int arity, Continuation completion, int kind) {
        super(arity, completion);
        this.arity = arity;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        FlowSuspendLambda lambda = new FlowSuspendLambda(arity, completion, kind);
        lambda.value = value;
        return lambda;
    }

    @Override
    public Object invoke(Object value, Object completion) {
        // A new instance per call keeps the values of overlapping calls apart; Unit as result lets
        // throwOnFailure pass.
        return ((FlowSuspendLambda) create(value, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Any kind other than 0, e.g. kind 2, tests only for a non-null value.
        return kind == 0 ? value instanceof CameraStateClosed || value instanceof CameraStateError : value != null;
    }
}
