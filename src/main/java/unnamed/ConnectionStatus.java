package unnamed;

/** The result of connecting to a service; errorCode 0 is success. */
public final class ConnectionStatus {
    public final int errorCode;

    public ConnectionStatus(int errorCode) {
        this.errorCode = errorCode;
    }
}
