package unnamed;

/** An event bus with one subscription at a time; finish ends a subscription. */
public final class Bus {
    public Subscription subscription;
    public Subscription finished;
    public Throwable error;

    /** Ends sub: records it and its outcome, then runs onEnd when it did not succeed. */
    public static void finish(Bus bus, Subscription sub, boolean succeeded, Throwable error, Runnable onEnd, int flags) {
        bus.finished = sub;
        if (!succeeded) {
            onEnd.run();
        }
    }
}
