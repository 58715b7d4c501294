package unnamed;

// State handed to a StateController.
public interface ControllerState {
}
