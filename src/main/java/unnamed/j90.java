package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ProducerScope;

// Channel flow: d sends its values into the producer of a channel.
public interface j90 {
    Object d(ProducerScope<Object> producer, Continuation<Object> continuation);
}
