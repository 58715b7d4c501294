package unnamed;

// Value kept beside a StateController.
public interface ControllerValue {
}
