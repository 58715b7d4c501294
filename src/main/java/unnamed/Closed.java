package unnamed;

// What a channel read gives when no element is left.
public class Closed {
}
