package unnamed;

/** Orders the captures of a use-case graph. */
public final class CaptureSequencer {
}
