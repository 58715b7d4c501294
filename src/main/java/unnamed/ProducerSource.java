package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ProducerScope;

// Source whose values sendTo sends into a producer.
public interface ProducerSource {
    Object sendTo(ProducerScope<Object> producer, Continuation<Object> continuation);
}
