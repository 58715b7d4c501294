package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

// A block over a target: kind 5 opens the session's Bluetooth stream (SuspendLambdaTask case 5),
// kind 6 clears the holder's in-flight job once it has completed.
public final class NestedBlock implements Function2<Object, Object, Object> {
    private final Object target;
    private final byte kind;

    public NestedBlock(Object target, Continuation completion, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        if (kind == 5) {
            return new SuspendLambdaTask(target, null, kind).invoke(p1, p2);
        }
        ((ValueHolder) target).value = null;
        return Unit.INSTANCE;
    }
}
