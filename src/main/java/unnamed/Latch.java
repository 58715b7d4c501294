package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

/**
 * Interrupt state of a blocking call tied to a job: 0 working, 1 finished, 2 interrupting,
 * 3 interrupted. A job cancellation interrupts the working thread once.
 */
public final class Latch implements Function1<Throwable, Unit> {
    public static final long stateOffset;
    private volatile int state;
    private final Thread target = Thread.currentThread();
    public DisposableHandle cancelHandle;

    static {
        try {
            stateOffset = UnsafeHolder.UNSAFE.objectFieldOffset(Latch.class.getDeclaredField("state"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void fail(int state) {
        throw new IllegalStateException("Illegal state " + state);
    }

    private boolean move(int from, int to) {
        return UnsafeHolder.UNSAFE.compareAndSwapInt(this, stateOffset, from, to);
    }

    @Override
    public Unit invoke(Throwable cause) {
        while (true) {
            int s = state;
            if (s == 0) {
                if (move(0, 2)) {
                    target.interrupt();
                    state = 3;
                    return Unit.INSTANCE;
                }
            } else if (s >= 1 && s <= 3) {
                return Unit.INSTANCE;
            } else {
                fail(s);
            }
        }
    }

    // Ends the call: drops the job handle, or waits out a pending interrupt and clears it.
    public void release() {
        while (true) {
            int s = state;
            if (s == 0) {
                if (move(0, 1)) {
                    if (cancelHandle != null) {
                        cancelHandle.dispose();
                    }
                    return;
                }
            } else if (s == 3) {
                Thread.interrupted();
                return;
            } else if (s != 2) {
                fail(s);
            }
        }
    }
}
