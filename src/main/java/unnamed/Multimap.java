package unnamed;

/** A map from keys to several values; its key sets are views over its backing map. */
public interface Multimap {
}
