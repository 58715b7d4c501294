package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** The sink of an event channel's open stream: events go out as success envelopes while it is the active sink. */
public final class StreamEventSink implements EventSinkBase {
    public final Dispatcher handler;

    public StreamEventSink(Dispatcher handler) {
        this.handler = handler;
    }

    @Override
    public void success(Object event) {
        if (((AtomicReference) handler.second).get() != this) {
            return;
        }
        Dispatcher channel = (Dispatcher) handler.third;
        ((MessageChannelHost) channel.first).send((String) channel.second, ((CallCodec) channel.third).encodeSuccessEnvelope(event));
    }
}
