package unnamed;

// One kind of DispatchedEvent.
public final class ti3 extends DispatchedEvent {
}
