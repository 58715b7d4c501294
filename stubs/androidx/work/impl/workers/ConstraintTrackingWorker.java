// Stand-in for androidx.work's ConstraintTrackingWorker (androidx.work:work-runtime); holds only
// the members this project calls.
package androidx.work.impl.workers;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public class ConstraintTrackingWorker {
    private final Function1<Continuation<Object>, Object> delegateWork;

    // delegateWork is the suspend work of the worker this one runs once its constraints are met.
    public ConstraintTrackingWorker(Function1<Continuation<Object>, Object> delegateWork) {
        this.delegateWork = delegateWork;
    }

    // Runs the delegated work and gives its result.
    public final Object H(Continuation<Object> completion) {
        return delegateWork.invoke(completion);
    }
}
