package unnamed;

import android.content.Context;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Action callback: the class an action broadcast names must implement it.
public interface ActionCallback {
    // Suspend call: runs the action for the widget; returns the suspended marker when it suspends.
    Object onAction(Context context, int appWidgetId, Map<Object, Object> parameters, Continuation<? super Unit> continuation);
}
