/*
 * A shared flow collector whose emit ignores each value and returns Unit at once, never
 * suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class DiscardingCollector {
    // A collector that drops every value.
    public static final FlowCollector<Object> INSTANCE = new FlowCollector<Object>() {
        @Override
        public Object emit(Object value, Continuation<? super Unit> completion) {
            return Unit.INSTANCE;
        }
    };
}
