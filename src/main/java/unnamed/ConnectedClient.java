package unnamed;

/** A client registered with the manager and the number of invocations it has logged. */
public final class ConnectedClient {
    public final ApiClient apiClient;
    public int invocationCount;

    public ConnectedClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
