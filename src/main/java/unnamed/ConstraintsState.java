package unnamed;

// Constraint state: met (ConstraintsMet) or not met with a reason (ConstraintsNotMet).
public abstract class ConstraintsState {
}
