package unnamed;

/** What a failed check does: throw (STRICT), log (LOG) or nothing (QUIET). */
public enum StrictnessMode {
    STRICT, LOG, QUIET
}
