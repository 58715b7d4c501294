package unnamed;

/** A layout node's entry; it declares no members of its own. */
public interface NodeEntry {
}
