package unnamed;

/** Supplies an instance on each call. */
public interface BaseProvider {
    Object get();
}
