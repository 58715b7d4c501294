package unnamed;

/** A connection's telemetry config: which method keys are logged, how many, and with timing or not. */
public final class TelemetryConfig {
    public final boolean invocationTelemetryEnabled;
    public final boolean timingTelemetryEnabled;
    public final int[] allowedMethodKeys;
    public final int[] blockedMethodKeys;
    public final int maxInvocationsLogged;

    public TelemetryConfig(boolean invocationTelemetryEnabled, boolean timingTelemetryEnabled, int[] allowedMethodKeys,
            int[] blockedMethodKeys, int maxInvocationsLogged) {
        this.invocationTelemetryEnabled = invocationTelemetryEnabled;
        this.timingTelemetryEnabled = timingTelemetryEnabled;
        this.allowedMethodKeys = allowedMethodKeys;
        this.blockedMethodKeys = blockedMethodKeys;
        this.maxInvocationsLogged = maxInvocationsLogged;
    }
}
