/*
 * Checks that ShutdownAfterDelegate forwards each callback to the wrapped LoadCallback and then
 * shuts its executor down, both when the delegate returns normally and when it throws.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ShutdownAfterDelegateTest {
    @Test
    public void delegateCalledThenExecutorShutEvenWhenItThrows() {
        List<Object> seen = new ArrayList<>();
        LoadCallback delegate = new LoadCallback() {
            public void onSuccess(LoadResult result) { seen.add(result); }
            // Throwing here checks that the executor is still shut down, and that the exception
            // still reaches the caller, when the delegate fails.
            public void onFailure(Throwable error) { throw new IllegalStateException(error); }
        };
        ThreadPoolExecutor one = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        LoadResult result = new LoadResult() { };
        new ShutdownAfterDelegate(delegate, one).onSuccess(result);
        assertEquals(List.of(result), seen);
        assertTrue(one.isShutdown());
        // A fresh executor is needed because the first one is already shut down.
        ThreadPoolExecutor two = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        assertThrows(IllegalStateException.class, () -> new ShutdownAfterDelegate(delegate, two).onFailure(new Exception()));
        assertTrue(two.isShutdown());
    }
}
