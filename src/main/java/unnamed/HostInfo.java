package unnamed;

/** A host as seen by the gesture-exclusion code; it declares no members of its own. */
public interface HostInfo {
}
