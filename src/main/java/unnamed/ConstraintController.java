package unnamed;

// Constraint controller over a tracker: isConstrained(state) says whether a state holds the work back,
// stopReason() the reason reported then.
public abstract class ConstraintController {
    public final ConstraintTracker tracker;

    protected ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    public abstract int stopReason();

    public abstract boolean isConstrained(Object state);
}
