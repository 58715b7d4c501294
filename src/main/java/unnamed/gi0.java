package unnamed;

// Constraint state: met (ei0) or not met with a reason (fi0).
public abstract class gi0 extends ConstraintsState {
}
