package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class CoroutineIntrinsics {
    public static Object getCOROUTINE_SUSPENDED() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
