package unnamed;

/** A change delivered to an ItemObserver for one item. */
public interface ItemChange {
}
