package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/** A font provider's shared state: the executor it loads on, set under lock. */
public class ProviderState {
    public final Object lock = new Object();
    public ThreadPoolExecutor executor;
}
