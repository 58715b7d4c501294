/*
 * Holds a collection beside an AtomicInteger that starts at zero and is read by doneCount; nothing
 * here ties the counter to the collection's size.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;

// Counts finished items of a collection.
public final class CompletionCounter {
    public final Collection<?> items;
    public final AtomicInteger done = new AtomicInteger();

    public CompletionCounter(Collection<?> items) {
        this.items = items;
    }

    public int doneCount() {
        return done.get();
    }
}
