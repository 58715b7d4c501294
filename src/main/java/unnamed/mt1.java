package unnamed;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;

// Counts finished items of a collection.
public final class mt1 {
    public final Collection<?> c;
    public final AtomicInteger done = new AtomicInteger();

    public mt1(Collection<?> c) {
        this.c = c;
    }

    public int b() {
        return done.get();
    }
}
