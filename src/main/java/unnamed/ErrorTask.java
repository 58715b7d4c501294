package unnamed;

/** Records an error as the Bus's outcome. */
public final class ErrorTask implements Runnable {
    public final Bus bus;
    public final Throwable error;

    public ErrorTask(Bus bus, Throwable error, byte kind) {
        this.bus = bus;
        this.error = error;
    }

    @Override
    public void run() {
        bus.error = error;
    }
}
