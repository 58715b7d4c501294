/*
 * Builds a PendingResult already completed with the given value.
 */
package unnamed;

public final class CompletedResults {
    public static PendingResult of(Boolean value) {
        PendingResult result = new PendingResult();
        result.complete(value);
        return result;
    }
}
