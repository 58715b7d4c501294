package unnamed;

import android.os.Handler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The API manager: its connected clients by key, and the handler its reports are posted to. */
public final class ApiManager {
    public final Map<ApiKey, ConnectedClient> clients = new ConcurrentHashMap<>();
    public final Handler handler;
    public boolean reportingEnabled = true;

    public ApiManager(Handler handler) {
        this.handler = handler;
    }

    public final boolean isReportingEnabled() {
        return reportingEnabled;
    }
}
