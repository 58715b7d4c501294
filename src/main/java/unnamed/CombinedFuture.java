package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

// The results of several futures, in their order, once all are done. A failure fails the whole
// only when allMustSucceed; otherwise it gives null in its place.
public final class CombinedFuture extends CompletableFuture<List<Object>> {
    public CombinedFuture(ArrayList<CompletableFuture<Object>> futures, boolean allMustSucceed, Executor executor) {
        Object[] results = new Object[futures.size()];
        int[] left = {futures.size()};
        if (futures.isEmpty()) {
            complete(new ArrayList<>());
        }
        for (int i = 0; i < futures.size(); i++) {
            int index = i;
            futures.get(i).whenCompleteAsync((value, error) -> {
                if (error != null && allMustSucceed) {
                    completeExceptionally(error);
                    return;
                }
                synchronized (results) {
                    results[index] = value;
                    if (--left[0] == 0) {
                        complete(new ArrayList<>(Arrays.asList(results)));
                    }
                }
            }, executor);
        }
    }
}
