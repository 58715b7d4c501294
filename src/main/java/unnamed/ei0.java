package unnamed;

// Constraint met.
public final class ei0 extends ConstraintsState {
    public static final ei0 a = new ei0();

    private ei0() {
    }

    @Override
    public String toString() {
        return "ConstraintsMet";
    }
}
