/*
 * A completion callback for surface setup: a non-null cause is logged as an error under the CXCP
 * tag, and normal completion does nothing.
 */
package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetupCompletionHandler implements Function1<Throwable, Unit> {
    public static final SetupCompletionHandler DEFAULT = new SetupCompletionHandler();

    @Override
    public Unit invoke(Throwable cause) {
        if (cause != null) {
            Log.e("CXCP", "Surface setup failed", cause);
        }
        return Unit.INSTANCE;
    }
}
