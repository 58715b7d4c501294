package unnamed;

/** What a connected service reported, including its telemetry config. */
public final class ConnectionInfo {
    public final TelemetryConfig telemetryConfig;

    public ConnectionInfo(TelemetryConfig telemetryConfig) {
        this.telemetryConfig = telemetryConfig;
    }
}
