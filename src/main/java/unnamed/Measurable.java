/*
 * A marker interface with no members; MeasurableHolder wraps one instance of it.
 */
package unnamed;

public interface Measurable {
}
