package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

// A per-request network callback (before API 30): the request's network is there (met) or lost.
public final class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {
    private final CallbackLambda callback;

    public NetworkCallbackImpl(CallbackLambda callback) {
        this.callback = callback;
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        callback.invoke(ConstraintsMet.INSTANCE);
    }

    @Override
    public void onLost(Network network) {
        callback.invoke(new ConstraintsNotMet(7));
    }
}
