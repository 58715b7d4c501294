package unnamed;

// Constraint not met, with the stop reason reported for it.
public final class ConstraintsNotMet extends ConstraintsState {
    public final int reason;

    public ConstraintsNotMet(int reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "ConstraintsNotMet(" + reason + ")";
    }
}
