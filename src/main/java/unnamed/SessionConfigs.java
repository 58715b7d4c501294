package unnamed;

// Fetched session settings: enabled, sampling rate, session timeout (s), cache duration (s), fetch time (ms).
public record SessionConfigs(Boolean sessionsEnabled, Double samplingRate, Integer sessionTimeout, Integer cacheDuration, long fetchTime) {
}
