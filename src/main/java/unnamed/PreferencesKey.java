package unnamed;

// Preference key, equal by name.
public record PreferencesKey(String name) {
}
