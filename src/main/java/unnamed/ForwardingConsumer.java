/*
 * Adapts a Java Consumer callback to a coroutine producer: each accepted value is handed to its
 * channel through TrySendKt.trySendValue.
 */
package unnamed;

import java.util.function.Consumer;

import kotlinx.coroutines.channels.ProducerScope;

// Forwards each value to the producer without waiting.
public final class ForwardingConsumer implements Consumer<Object> {
    private final ProducerScope<Object> producer;

    public ForwardingConsumer(ProducerScope<Object> producer, byte kind) {
        this.producer = producer;
    }

    @Override
    public void accept(Object value) {
        TrySendKt.trySendValue(producer, value);
    }
}
