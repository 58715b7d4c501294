package unnamed;

/** An error reported as an event; for a StreamPump it ends the pump loop, on a Bus the subscription. */
public class ErrorEvent implements PumpEvent, Event {
    public final Throwable error;

    public ErrorEvent(Throwable error) {
        this.error = error;
    }
}
