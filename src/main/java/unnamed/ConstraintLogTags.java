/*
 * Holds the constraint-tracking log tag, built with WorkLogger's prefix.
 */
package unnamed;

public final class ConstraintLogTags {
    public static final String TAG = WorkLogger.tagWithPrefix("ConstraintTracker");
}
