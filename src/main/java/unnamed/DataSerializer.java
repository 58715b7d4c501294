package unnamed;

/** Serializes data. */
public interface DataSerializer {
}
