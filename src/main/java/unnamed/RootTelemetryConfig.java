/*
 * An immutable value carrying the app-wide telemetry switches, the config version and the limits
 * for batching invocations.
 */
package unnamed;

/** The app-wide telemetry config and batch settings. */
public final class RootTelemetryConfig {
    public final int version;
    public final boolean invocationTelemetryEnabled;
    public final boolean timingTelemetryEnabled;
    /**
     * The batch size cap and batchPeriodMs are stored as given; nothing here checks them for zero
     * or negative values.
     */
    public final int maxInvocationsInBatch;
    public final int batchPeriodMs;

    public RootTelemetryConfig(int version, boolean invocationTelemetryEnabled, boolean timingTelemetryEnabled,
            int maxInvocationsInBatch, int batchPeriodMs) {
        this.version = version;
        this.invocationTelemetryEnabled = invocationTelemetryEnabled;
        this.timingTelemetryEnabled = timingTelemetryEnabled;
        this.maxInvocationsInBatch = maxInvocationsInBatch;
        this.batchPeriodMs = batchPeriodMs;
    }
}
