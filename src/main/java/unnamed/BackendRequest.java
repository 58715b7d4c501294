package unnamed;

/** A request to a named backend: its payload (may be null) and priority. */
public final class BackendRequest {
    public final String backendName;
    public final byte[] extras;
    public final SendPriority priority;

    public BackendRequest(String backendName, byte[] extras, SendPriority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}
