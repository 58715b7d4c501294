package unnamed;

public final class bi2 extends WorkLogger {
    public static bi2 e() {
        return (bi2) get();
    }

    public void a(String tag, String message) {
        debug(tag, message);
    }
}
