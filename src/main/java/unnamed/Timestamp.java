package unnamed;

// Time source: now() reads the clock, millis is the wall time in milliseconds.
public final class Timestamp {
    public final long millis;

    private Timestamp(long millis) {
        this.millis = millis;
    }

    public static Timestamp now() {
        return new Timestamp(System.currentTimeMillis());
    }
}
