package unnamed;

// Log tag of the constraint trackers.
public final class rh0 {
    public static final String a = ConstraintLogTags.TAG;
}
