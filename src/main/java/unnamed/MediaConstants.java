package unnamed;

/** Media time constants. */
public final class MediaConstants {
    /** A time or duration that is not set. */
    public static final long TIME_UNSET = -9223372036854775807L;
}
