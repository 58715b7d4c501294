package unnamed;

/** Posted by the pump for a stop event (tag 12, the only one used): finishes without an error. */
public final class TaggedRunnable implements Runnable {
    public final StreamPump pump;
    public final PumpEvent event;

    public TaggedRunnable(StreamPump pump, PumpEvent event, byte tag) {
        this.pump = pump;
        this.event = event;
    }

    @Override
    public final void run() {
        StopEvent stop = (StopEvent) event;
        pump.finish(stop.state, null, stop.callback);
    }
}
