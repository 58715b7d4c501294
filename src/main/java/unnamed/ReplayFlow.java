package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

// A shared flow's buffer: emitted values stay from headIndex() on, replayed from replayIndex.
// With no collectors attached nothing waits in the queue, and the slowest collector is at the end.
public class ReplayFlow implements FlowCollector<Object> {
    private final ArrayList<Object> buffer = new ArrayList<>();
    private long head;
    public long replayIndex;
    public long minCollectorIndex;
    public int bufferCount;
    public int queueCount;

    public long headIndex() {
        return head;
    }

    @Override
    public synchronized Object emit(Object value, Continuation continuation) {
        buffer.add(value);
        bufferCount++;
        minCollectorIndex = head + bufferCount;
        return Unit.INSTANCE;
    }

    // Drops the values no collector and no replay needs any more and moves the indices.
    public synchronized void updateBuffer(long newReplayIndex, long newMinCollectorIndex, long newBufferEndIndex, long newQueueEndIndex) {
        long newHead = Math.min(newMinCollectorIndex, newReplayIndex);
        for (; head < newHead; head++) {
            buffer.remove(0);
        }
        replayIndex = newReplayIndex;
        minCollectorIndex = newMinCollectorIndex;
        bufferCount = (int) (newBufferEndIndex - head);
        queueCount = (int) (newQueueEndIndex - newBufferEndIndex);
    }
}
