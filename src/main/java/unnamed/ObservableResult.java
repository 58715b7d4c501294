package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ObservableResult {
    // The handler gets the failure cause, or null after success.
    void onComplete(Function1<? super Throwable, Unit> handler);
}
