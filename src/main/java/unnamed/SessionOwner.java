package unnamed;

import java.util.List;
import java.util.Map;

// Owner of a capture session that takes requests and parameter updates, answering each later.
public interface SessionOwner {
    Session session();

    interface Session {
        DeferredValue submitRequests(List<?> requests, RequestOptions options);

        DeferredValue updateParameters(CaptureTarget target, Map<?, ?> parameters);
    }
}
