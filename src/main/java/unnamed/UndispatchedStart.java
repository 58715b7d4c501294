package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

public final class UndispatchedStart {
    // Starts block in the scope coroutine at once; gives its result, or COROUTINE_SUSPENDED when
    // the scope is still running. With alwaysThrow false a timeout of this very scope is returned
    // as its result instead of thrown.
    public static Object startOrReturn(ScopeCoroutine coroutine, boolean alwaysThrow, Object receiver, Function2 block) {
        return alwaysThrow ? UndispatchedKt.startUndispatchedOrReturn(coroutine, receiver, block)
                : UndispatchedKt.startUndispatchedOrReturnIgnoreTimeout(coroutine, receiver, block);
    }
}
