/*
 * A single graph state value, STARTING, declared apart from GraphState.
 */
package unnamed;

public enum GraphStateValue {
    STARTING
}
