package unnamed;

/** Where an event stream sends its events; StreamEventSink is the channel's sink. */
public interface EventSinkBase {
    void success(Object event);
}
