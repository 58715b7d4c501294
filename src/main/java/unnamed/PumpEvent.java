package unnamed;

/** A control event for StreamPump's queue. */
public interface PumpEvent {
}
