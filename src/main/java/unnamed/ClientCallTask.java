package unnamed;

/** The body of a module-client call over a set of APIs; kind tells which call. */
public final class ClientCallTask {
    public final ModuleApiClient client;
    public final ApiSet apis;
    public final byte kind;

    public ClientCallTask(ModuleApiClient client, ApiSet apis, byte kind) {
        this.client = client;
        this.apis = apis;
        this.kind = kind;
    }
}
