package unnamed;

/** Camera configuration type; it declares no members of its own. */
public interface Scaler {
}
