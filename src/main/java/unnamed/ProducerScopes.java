package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;

public final class ProducerScopes {
    // Suspends until the producer's channel is closed or the producer cancelled, then runs onClose.
    public static Object awaitClose(ProducerScope<?> producer, Function0<Unit> onClose, Continuation continuation) {
        return ProduceKt.awaitClose(producer, onClose, continuation);
    }
}
