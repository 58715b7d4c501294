package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.ProducerScope;

// Producer helpers.
public final class ql0 {
    // awaitClose: suspends until the producer's channel closes, then runs onClose.
    public static Object a(ProducerScope<?> scope, Function0<Unit> onClose, Continuation<? super Unit> continuation) {
        return ProducerScopes.awaitClose(scope, onClose, continuation);
    }
}
