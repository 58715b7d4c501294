package unnamed;

// Constraint controller over a tracker (a): e(state) says whether a state holds the work back, d() the
// reason reported then.
public abstract class os {
    public final ConstraintTracker a;

    protected os(ConstraintTracker a) {
        this.a = a;
    }

    public abstract int d();

    public abstract boolean e(Object state);
}
