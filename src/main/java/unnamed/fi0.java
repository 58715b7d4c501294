package unnamed;

// Constraint not met, with the stop reason reported for it.
public final class fi0 extends gi0 {
    public final int a;

    public fi0(int a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return "ConstraintsNotMet(" + a + ")";
    }
}
