package unnamed;

// Target that takes the values a uy collector receives.
public interface ValueSink {
    void accept(Object value);
}
