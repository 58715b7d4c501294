package unnamed;

// Event handed to a DispatchedEventHandler; zi3, si3, ui3 and ti3 are its kinds.
public abstract class DispatchedEvent {
}
