package unnamed;

/** Told of a host's gesture-exclusion changes. */
public interface ExclusionListener {
}
