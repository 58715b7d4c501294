package unnamed;

/** Builds the client of one API; kind tells which. */
public final class ClientFactory {
    public final byte kind;

    public ClientFactory(byte kind) {
        this.kind = kind;
    }
}
