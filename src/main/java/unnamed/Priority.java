/*
 * Enum declaring exactly one constant, STANDARD.
 */
package unnamed;

public enum Priority {
    STANDARD
}
