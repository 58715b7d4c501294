/*
 * Singleton met state: the private constructor leaves INSTANCE as the only instance.
 */
package unnamed;

// Constraint met.
public final class ConstraintsMet extends ConstraintsState {
    public static final ConstraintsMet INSTANCE = new ConstraintsMet();

    private ConstraintsMet() {
    }

    @Override
    public String toString() {
        return "ConstraintsMet";
    }
}
