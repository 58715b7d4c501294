package unnamed;

import android.net.ConnectivityManager;

// Tracks a job's network-request constraint through the connectivity manager (its timeout runs as
// CoroutineTask case 16).
public final class NetworkRequestController {
    public final ConnectivityManager connectivityManager;

    public NetworkRequestController(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }
}
