package unnamed;

/** Holds the current root telemetry config (null until one is known). */
public final class TelemetryConfigManager {
    private static final TelemetryConfigManager INSTANCE = new TelemetryConfigManager();
    public volatile Object config;

    public static TelemetryConfigManager getInstance() {
        return INSTANCE;
    }
}
