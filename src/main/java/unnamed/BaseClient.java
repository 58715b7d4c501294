package unnamed;

/** A client bound to a service: its connection info (null until connected) and service id. */
public class BaseClient implements ApiClient {
    public ConnectionInfo connectionInfo;
    public final short serviceId;
    public boolean connecting;

    public BaseClient(short serviceId) {
        this.serviceId = serviceId;
    }

    public final boolean isConnecting() {
        return connecting;
    }
}
