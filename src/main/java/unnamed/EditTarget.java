package unnamed;

// A container that an EditApplier edits.
public interface EditTarget {
}
