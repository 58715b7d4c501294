package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

// Counts the items queued but not yet done.
public class CounterHolder {
    public final AtomicInteger counter = new AtomicInteger();
}
