package unnamed;

// One kind of DispatchedEvent.
public final class zi3 extends DispatchedEvent {
}
