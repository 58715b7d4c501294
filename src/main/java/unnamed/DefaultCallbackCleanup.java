/*
 * Cleanup for one network request. It drops that request from the shared set, and once the set is
 * empty it logs and unregisters the shared default-network callback from ConnectivityManager.
 */
package unnamed;

import android.net.ConnectivityManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Removes a request from the shared default-network callback, unregistering it after the last one.
public final class DefaultCallbackCleanup implements Function0<Unit> {
    private final CallbackLambda callback;
    private final ConnectivityManager connectivityManager;

    public DefaultCallbackCleanup(CallbackLambda callback, ConnectivityManager connectivityManager, byte kind) {
        this.callback = callback;
        this.connectivityManager = connectivityManager;
    }

    @Override
    public Unit invoke() {
        // The removal, the emptiness check and the unregistering share one lock, so two cleanups
        // cannot both see the set empty and both unregister.
        synchronized (SharedNetworkCallback.lock) {
            SharedNetworkCallback.requests.remove(callback);
            if (SharedNetworkCallback.requests.isEmpty()) {
                WorkLogger.get().debug(NetworkConstants.TAG, "NetworkRequestConstraintController unregister shared callback");
                connectivityManager.unregisterNetworkCallback(SharedNetworkCallback.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }
}
