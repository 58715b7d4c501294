package unnamed;

// A store whose values can be observed per key as a flow.
public interface StateStore {
    SourceFlow observe(StoreKey key);
}
