package unnamed;

/** The changes made to one item, as an ItemChange. */
public final class ItemChangeSet implements ItemChange {
}
