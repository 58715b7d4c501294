package unnamed;

import android.content.Context;
import android.os.Handler;

/** Another name of AudioRouteWatcher for the audio Dispatcher that restores the saved state. */
public final class AudioStateKeeper extends AudioRouteWatcher {
    public AudioStateKeeper(Context context, Handler handler, AudioEventBridge routeListener, AudioEventBridge focusListener) {
        super(context, handler, routeListener, focusListener);
    }
}
