package unnamed;

// Preference key, equal by name.
public record g83(String a) {
}
