package unnamed;

import android.net.ConnectivityManager;

// Tracks a job's network-request constraint through the connectivity manager.
public final class NetworkRequestController implements mv2 {
    public final ConnectivityManager connectivityManager;

    public NetworkRequestController(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }
}
