package unnamed;

// Time source: a() reads the clock, c is the wall time in milliseconds.
public final class ce4 {
    public final long c;

    private ce4(long c) {
        this.c = c;
    }

    public static ce4 a() {
        return new ce4(System.currentTimeMillis());
    }
}
