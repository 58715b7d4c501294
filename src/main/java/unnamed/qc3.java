package unnamed;

// Provider of a value.
public interface qc3 {
    Object get();
}
