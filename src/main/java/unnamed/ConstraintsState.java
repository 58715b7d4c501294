package unnamed;

// State a constraint is in (gi0 and its kinds).
public abstract class ConstraintsState {
}
