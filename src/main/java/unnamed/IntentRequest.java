package unnamed;

import android.content.Context;
import android.content.Intent;

import kotlinx.coroutines.CoroutineDispatcher;

// A share whose Intent is built on dispatcherContext and then started from the activity, else
// from the context as a new task.
public class IntentRequest extends ShareRequest {
    public final CoroutineDispatcher dispatcherContext;

    public IntentRequest(Context context, ValueProvider authorityProvider, ValueProvider flagsProvider, CoroutineDispatcher dispatcherContext) {
        super(context, authorityProvider, flagsProvider);
        this.dispatcherContext = dispatcherContext;
    }

    public void handleIntent(Intent intent) {
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
