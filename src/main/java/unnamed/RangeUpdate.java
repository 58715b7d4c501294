package unnamed;

/** An update to a range of items, delivered to an ItemObserver. */
public final class RangeUpdate {
}
