package unnamed;

// Fetched session settings: enabled, sampling rate, session timeout (s), cache duration (s), fetch time (ms).
public record os3(Boolean a, Double b, Integer c, Integer d, long e) {
}
