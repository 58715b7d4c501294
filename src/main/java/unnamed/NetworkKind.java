package unnamed;

// The kind of network a job needs.
public enum NetworkKind {
    NOT_REQUIRED, UNMETERED, NOT_ROAMING, METERED, TEMPORARILY_UNMETERED
}
