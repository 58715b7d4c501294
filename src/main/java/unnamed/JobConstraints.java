package unnamed;

import android.net.NetworkRequest;

// A job's network constraint: an explicit request if given, else the kind of network it needs.
public final class JobConstraints {
    public final RequestCompat requestCompat;
    public final NetworkKind networkType;

    public JobConstraints(NetworkKind networkType, NetworkRequest networkRequest) {
        this.networkType = networkType;
        this.requestCompat = new RequestCompat(networkRequest);
    }

    public static final class RequestCompat {
        public final NetworkRequest networkRequest;

        RequestCompat(NetworkRequest networkRequest) {
            this.networkRequest = networkRequest;
        }
    }
}
