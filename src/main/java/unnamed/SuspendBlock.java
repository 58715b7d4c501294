package unnamed;

import kotlin.jvm.functions.Function2;

// A suspend block taking a receiver and a continuation: invoke(receiver, continuation).
public interface SuspendBlock extends Function2<Object, Object, Object> {
}
