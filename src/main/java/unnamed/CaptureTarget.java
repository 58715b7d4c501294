package unnamed;

// A capture target (stream) whose parameters are updated.
public final class CaptureTarget {
}
