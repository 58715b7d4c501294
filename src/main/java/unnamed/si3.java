package unnamed;

// One kind of DispatchedEvent.
public final class si3 extends DispatchedEvent {
}
