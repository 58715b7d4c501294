/*
 * offer appends to items without touching current, and reset clears current without touching
 * items, so the two are kept independently.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

// Queued items and the current result.
public class Resultable {
    public final List<Object> items = new ArrayList<>();
    public Object current;

    public void offer(Object item) {
        items.add(item);
    }

    public void reset() {
        current = null;
    }

    public Object currentResult() {
        return current;
    }
}
