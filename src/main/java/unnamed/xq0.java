package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ProducerScope;

// Source whose values d sends into a producer.
public interface xq0 {
    Object d(ProducerScope<Object> producer, Continuation<Object> continuation);
}
