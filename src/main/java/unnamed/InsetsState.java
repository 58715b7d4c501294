package unnamed;

/** A host's current window insets; it declares no members of its own. */
public interface InsetsState {
}
