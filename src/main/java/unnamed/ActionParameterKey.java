package unnamed;

// Action parameter key, equal by name.
public record ActionParameterKey(String name) {
}
