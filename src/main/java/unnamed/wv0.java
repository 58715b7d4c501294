package unnamed;

import java.util.concurrent.CompletableFuture;

// Something that delivers its outcome through a future (c).
public interface wv0 {
    CompletableFuture<Object> c();
}
