/*
 * Holds a single Measurable, fixed at construction and never replaced.
 */
package unnamed;

public final class MeasurableHolder {
    public final Measurable measurable;

    public MeasurableHolder(Measurable measurable) {
        this.measurable = measurable;
    }
}
