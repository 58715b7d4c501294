package unnamed;

import kotlin.coroutines.Continuation;

public interface ValueTransform {

    public Object transform(Object obj);

    public Object transformSuspend(Object obj, Continuation continuation);
}
