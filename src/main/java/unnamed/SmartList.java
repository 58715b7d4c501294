package unnamed;

// A channel read without waiting: next() gives the next element, or a Closed when none is left.
public interface SmartList {
    Object next();
}
