/*
 * Cleanup for a per-request network watch: if the shared flag shows registration went through, it
 * logs and unregisters the network callback.
 */
package unnamed;

import android.net.ConnectivityManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Unregisters a per-request network callback if its registration went through.
public final class CallbackCleanup implements Function0<Unit> {
    private final FlagHolder registered;
    private final ConnectivityManager connectivityManager;
    private final ConnectivityManager.NetworkCallback networkCallback;

    public CallbackCleanup(FlagHolder registered, ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback, byte kind) {
        this.registered = registered;
        this.connectivityManager = connectivityManager;
        this.networkCallback = networkCallback;
    }

    @Override
    public Unit invoke() {
        // ConnectivityManager throws IllegalArgumentException when unregistering a callback that
        // is not registered, so the flag check keeps cleanup from failing if registration never
        // happened.
        if (registered.value) {
            WorkLogger.get().debug(NetworkConstants.TAG, "NetworkRequestConstraintController unregister callback");
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
        // Returns Unit because it serves as a Kotlin Function0 cleanup block.
        return Unit.INSTANCE;
    }
}
