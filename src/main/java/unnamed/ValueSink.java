package unnamed;

// Target that takes the values a ValueSinkCollector receives.
public interface ValueSink {
    void accept(Object value);
}
