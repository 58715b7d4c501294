package unnamed;

/** Opens an event stream into the sink it is given on listen, and closes it on cancel. */
public interface EventStreamHandler {
    void onListen(Object arguments, EventSinkBase sink);

    void onCancel();
}
