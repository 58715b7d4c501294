package unnamed;

// One kind of DispatchedEvent.
public final class ui3 extends DispatchedEvent {
}
