package unnamed;

// A channel send that did not go through: the channel had no room (or, as ClosedResult, was closed).
public class FailedResult {
}
