package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.ProducerScope;

// A callback taking one value. Kind 10: a constraints state, sent to the producer once its timeout
// job is cancelled. Other kinds hand the value to the function given first.
public final class CallbackLambda implements Function1<Object, Object> {
    private final Object first;
    private final Object second;
    private final byte kind;

    public CallbackLambda(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object value) {
        if (kind == 10) {
            ((Job) first).cancel((CancellationException) null);
            TrySendKt.trySendValue((ProducerScope<Object>) second, value);
            return Unit.INSTANCE;
        }
        return ((Function1<Object, Object>) first).invoke(value);
    }
}
