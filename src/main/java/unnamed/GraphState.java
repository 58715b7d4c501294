/*
 * Closing and closed states that GraphStateTracker records for a camera graph.
 */
package unnamed;

public enum GraphState {
    CLOSING,
    CLOSED
}
