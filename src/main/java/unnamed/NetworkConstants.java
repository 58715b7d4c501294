/*
 * Holds the log tag, built through WorkLogger.tagWithPrefix, for network-request constraint
 * logging.
 */
package unnamed;

public final class NetworkConstants {
    public static final String TAG = WorkLogger.tagWithPrefix("NetworkRequestConstraintController");
}
