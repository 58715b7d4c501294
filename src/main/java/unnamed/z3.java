package unnamed;

// Action callback: the class an action broadcast names must implement it.
public interface z3 {
}
