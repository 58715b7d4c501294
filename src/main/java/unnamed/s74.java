package unnamed;

// State handed to a wh4 controller.
public interface s74 {
}
