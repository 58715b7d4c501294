package unnamed;

import java.util.Collection;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.AwaitKt;

public final class sn5 {
    // Waits until every job has completed, however it ended.
    public static Object a(Collection jobs, Continuation completion) {
        return AwaitKt.joinAll(jobs, completion);
    }
}
