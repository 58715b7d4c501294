package unnamed;

// Action parameter key, equal by name.
public record m4(String a) {
}
