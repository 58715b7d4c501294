package unnamed;

import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function1;

// A queue whose items arrive on a channel (updates), are pruned as a whole (onPrune) and are then
// processed one at a time (processor) by the loop of TaskSuspendLambda variant 15, which ends in finish.
public class PruningProcessingQueue {
    public final Object processor;
    public final ArrayDeque<Object> pendingItems = new ArrayDeque<>();
    public final Object updates;
    public final Object onPrune;
    private final Function1<? super ArrayDeque<Object>, Unit> onUnprocessed;

    public PruningProcessingQueue(Object updates, Object onPrune, Function1<? super ArrayDeque<Object>, Unit> onUnprocessed, Object processor) {
        this.processor = processor;
        this.updates = updates;
        this.onPrune = onPrune;
        this.onUnprocessed = onUnprocessed;
    }

    // The loop has ended (error is its failure, or null): the items it left unprocessed are
    // handed over, and the queue is emptied.
    public final void finish(Throwable error) {
        ArrayDeque<Object> left = new ArrayDeque<>(pendingItems);
        pendingItems.clear();
        onUnprocessed.invoke(left);
    }
}
