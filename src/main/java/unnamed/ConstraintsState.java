package unnamed;

// Constraint state: met (ei0) or not met with a reason (ConstraintsNotMet).
public abstract class ConstraintsState {
}
